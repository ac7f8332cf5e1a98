/*
 * Lays out a text child and a time child on one line when both fit in the available width, and
 * stacks them otherwise. The measure policy measures each child against the full incoming
 * constraints, then compares the sum of their widths with the maximum width. In both arrangements
 * the layout takes the full maximum width and pins the time child to the right edge.
 */
package com.ralnolor.mentalmath.presentation.component.statistics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
fun TaskCardRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Children are read by position, with the text first and the time second; any
                // other count throws IllegalArgumentException during measurement.
                require(measurables.size == 2) { "TaskCardRow expects exactly 2 children" }

                val maxWidth = constraints.maxWidth
                // Each child is measured against the full constraints, not the width left over, so
                // the two widths can add up to more than the maximum; for example, widths 200 and
                // 80 fit in 300, but 250 and 80 do not.
                val textPlaceable = measurables[0].measure(constraints)
                val timePlaceable = measurables[1].measure(constraints)

                // Try single row: text and time side by side
                if (textPlaceable.width + timePlaceable.width <= maxWidth) {
                    val rowHeight =
                        maxOf(textPlaceable.height, timePlaceable.height)
                    // Each child is centered vertically within the height of the taller one.
                    return layout(maxWidth, rowHeight) {
                        textPlaceable.placeRelative(
                            0,
                            (rowHeight - textPlaceable.height) / 2,
                        )
                        timePlaceable.placeRelative(
                            maxWidth - timePlaceable.width,
                            (rowHeight - timePlaceable.height) / 2,
                        )
                    }
                }

                // Fallback: stack vertically, time shifted to right
                val totalHeight = textPlaceable.height + timePlaceable.height
                // When stacked, the height is the sum of both children, and the time child starts
                // directly below the text.
                return layout(maxWidth, totalHeight) {
                    textPlaceable.placeRelative(0, 0)
                    timePlaceable.placeRelative(
                        maxWidth - timePlaceable.width,
                        textPlaceable.height,
                    )
                }
            }
        },
    )
}
