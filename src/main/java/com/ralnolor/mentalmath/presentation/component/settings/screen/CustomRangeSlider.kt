/*
 * Draws a Material 3 range slider that snaps to whole numbers across valueRange, with a floating
 * number label above each thumb that shows only while that thumb is dragged. Each thumb has its
 * own interaction source, and its drag state sets the matching label's alpha. The container's
 * measured width is kept in state so each label can turn a value into a horizontal pixel offset.
 * Slider changes go straight to onValueChange, and the thumbs then show whatever pair the caller
 * passes back in.
 */
package com.ralnolor.mentalmath.presentation.component.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomRangeSlider(
    valueRange: ClosedFloatingPointRange<Float>,
    value: Pair<Float, Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onValueChangeFinished: () -> Unit,
    isEnabled: Boolean,
    activeTrackColor: Color,
    size: Dp,
    thumbnailFontSize: TextUnit
) {
    // One source per thumb lets each label follow only its own thumb; remember keeps the sources,
    // and their drag state, across recompositions.
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }

    val isStartThumbDragged by startInteractionSource.collectIsDraggedAsState()
    val isEndThumbDragged by endInteractionSource.collectIsDraggedAsState()

    // Pixel width from the last layout pass. It stays 0 until the Box is first placed, so every
    // label offset is 0 (centred) until then.
    val parentWidth = remember { mutableIntStateOf(0) }
    // Turns the caller's pair into the range type that RangeSlider takes.
    val selectedRange = value.first..value.second

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                parentWidth.intValue = coordinates.size.width
            },
        contentAlignment = Alignment.Center
    ) {
        // Horizontal position of a thumb label, measured from the center of the slider
        fun thumbOffset(thumbValue: Float): Int {
            // Fraction of the way through valueRange; for range 1..10 and value 5.5 this is 4.5 /
            // 9 = 0.5.
            val valuePercentage = (thumbValue - valueRange.start) / (valueRange.endInclusive - valueRange.start)
            // Labels move across about 95% of the container width rather than all of it.
            val widthInPixels = parentWidth.intValue / 1.05
            // Subtracting half the span puts the midpoint at 0, since the Box centres its content.
            // With width 1050 px the span is 1000, so value 5.5 gives 500 - 500 = 0 and value 1
            // gives -500.
            return (valuePercentage * widthInPixels - widthInPixels / 2).toInt()
        }

        Text(
            modifier = Modifier
                .offset {
                    // A negative y lifts the label above the slider's centre; if size rounds to
                    // 100 px, the label moves up 80 px. This lambda runs at layout time, so it
                    // reads the latest width.
                    val yOffset = (-size.roundToPx() / 1.25f).toInt()
                    IntOffset(
                        x = thumbOffset(selectedRange.start),
                        y = yOffset
                    )
                }
                .alpha(if (isStartThumbDragged) 1f else 0f)
                .background(color = activeTrackColor, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp),
            text = selectedRange.start.toInt().toString(),
            color = MaterialTheme.colorScheme.surface,
            fontSize = thumbnailFontSize
        )

        Text(
            modifier = Modifier
                .offset {
                    // Same lift and x mapping as the start label, applied to the end value.
                    val yOffset = (-size.roundToPx() / 1.25f).toInt()
                    IntOffset(
                        x = thumbOffset(selectedRange.endInclusive),
                        y = yOffset
                    )
                }
                .alpha(if (isEndThumbDragged) 1f else 0f)
                .background(color = activeTrackColor, shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp),
            text = selectedRange.endInclusive.toInt().toString(),
            color = MaterialTheme.colorScheme.surface,
            fontSize = thumbnailFontSize
        )

        // When disabled, onPrimary replaces the caller's colour on the thumbs and the active
        // track.
        val colors = if (isEnabled) {
            SliderDefaults.colors(
                thumbColor = activeTrackColor,
                activeTrackColor = activeTrackColor,
                inactiveTrackColor = MaterialTheme.colorScheme.surface,
                activeTickColor = MaterialTheme.colorScheme.background,
                inactiveTickColor = activeTrackColor
            )
        } else {
            SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.onPrimary,
                activeTrackColor = MaterialTheme.colorScheme.onPrimary,
                inactiveTrackColor = MaterialTheme.colorScheme.surface,
                activeTickColor = MaterialTheme.colorScheme.background,
                inactiveTickColor = MaterialTheme.colorScheme.onPrimary
            )
        }
        // Number of stops between the ends, so that every whole number is a stop. For 1..10 this
        // is 10 - 1 - 1 = 8, which gives 10 positions. Both ends are truncated to Int first.
        val steps = valueRange.endInclusive.toInt() - valueRange.start.toInt() - 1
        RangeSlider(
            value = selectedRange,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            enabled = isEnabled,
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            steps = steps
        )
    }
}
