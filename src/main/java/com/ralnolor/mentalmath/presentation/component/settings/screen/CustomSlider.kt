/*
 * Draws a Material3 slider with a value bubble that floats above the thumb and is visible only
 * while the thumb is being dragged. One interaction source is shared between the slider and the
 * bubble, and the measured width of the enclosing box turns the current value into the bubble's
 * horizontal offset. The caller owns the value: changes and drag end go straight to its callbacks.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun CustomSlider(
    valueRange: ClosedFloatingPointRange<Float>,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    isToggled: Boolean,
    activeTrackColor: Color,
    size: Dp,
    thumbnailFontSize: TextUnit
) {
    // This same source is passed to the Slider, so the slider's own drag events drive isDragged;
    // with a separate source the bubble would stay hidden.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()
    // Zero until the first layout pass, so on the first frame the bubble sits at the center.
    var sliderWidth by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                sliderWidth = it.size.width
            },
        contentAlignment = Alignment.Center
    ) {

        // Fraction of the range covered by value, from 0 to 1; for example, range 1..10 with value
        // 4 gives 3/9, about 0.33.
        val sliderPercentage = (value - valueRange.start) /
                (valueRange.endInclusive - valueRange.start)

        // Bubble travel is the box width divided by 1.1, split evenly around the center; a width
        // of 440 px gives -200..200, and a fraction of 0.33 then puts the bubble near -68 px.
        val minX = -(sliderWidth / 1.1) / 2.0
        val maxX = (sliderWidth / 1.1) / 2.0

        // Horizontal position of the value bubble, centered on the box
        val thumbnailX = (sliderPercentage * (maxX - minX) - maxX).toInt()

        // The offset is given as a lambda that reads Density at layout, remembered on thumbnailX
        // and size; the bubble is lifted by the slider height over 1.25, so 40dp at density 2 is
        // 80 px and gives -64.
        val thumbnailPosition = remember(thumbnailX, size) {
            { intOffset: Density ->
                val offset = -(with(intOffset) { size.roundToPx() } / 1.25f)
                IntOffset(thumbnailX, offset.toInt())
            }
        }

        // Alpha 0 keeps the bubble laid out but invisible; the text shows value times ten when
        // toggled, otherwise minutes, so value 3 reads "30" or "3min".
        Text(
            modifier = Modifier
                .offset(thumbnailPosition)
                .alpha(if (isDragged) 1f else 0f)
                .background(
                    color = activeTrackColor,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(horizontal = 6.dp),
            text = if (isToggled) "${value.toInt() * 10}" else "${value.toInt()}min",
            color = MaterialTheme.colorScheme.surface,
            fontSize = thumbnailFontSize
        )

        // The arguments are positional, so their order maps them to thumb, active track, active
        // tick, inactive track and inactive tick.
        val colors = SliderDefaults.colors(
            activeTrackColor,
            activeTrackColor,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surface,
            activeTrackColor
        )

        // Steps of end minus start minus one give one stop per whole number; range 1..10 gives 8
        // steps, which is 10 positions including both ends.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(size),
            valueRange = valueRange,
            steps = valueRange.endInclusive.toInt() - valueRange.start.toInt() - 1,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            interactionSource = interactionSource,
        )
    }
}
