/*
 * Renders one arithmetic task as a vertical stack: the expression on top, then an equals sign
 * beside a tappable answer field showing the typed input. The answer field draws its own underline
 * and arrowhead in drawBehind, pointing left or right according to isRightToLeft. Every size is
 * derived from fontSize, so the whole block scales with that one parameter, while the caller
 * supplies input and isCorrect and handles taps through onClick.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import com.ralnolor.mentalmath.presentation.theme.Green
import com.ralnolor.mentalmath.presentation.theme.Red

/**
 * isCorrect has three states: null means no verdict yet and keeps the input in onPrimary, while
 * true or false colors it green or red. width sizes only the answer field; the surrounding row is
 * widened to make room for the equals sign.
 */
@Composable
fun MathTaskDisplay(
    operand1: Int,
    operand2: Int,
    operator: String,
    input: String,
    fontSize: TextUnit,
    width: Dp,
    isCorrect: Boolean?,
    isRightToLeft: Boolean,
    onClick: () -> Unit
) {
    // Read here because drawBehind runs in a draw scope rather than a composable one, so the
    // lambda captures this value instead of querying the theme.
    val onPrimaryColor = MaterialTheme.colorScheme.onPrimary

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "$operand1 $operator $operand2",
            color = onPrimaryColor,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            lineHeight = fontSize
        )
        // Sizes use fontSize.value, the raw sp number, as dp. With 40.sp this gives a 20.dp gap, a
        // row of width + 48.dp and a field 64.dp high.
        val gap: Dp = (fontSize.value * 0.5f).dp
        Spacer(Modifier.height(gap))
        // Box stacks its children, so the equals sign sits at the start edge while the answer
        // field is centered over the same row, leaving 0.6 × the font size free on each side of
        // it.
        Box(Modifier.width(width + (fontSize.value * 1.2).dp), contentAlignment = Alignment.CenterStart){
            Text("=",
                color = onPrimaryColor,
                fontSize = fontSize
            )
            Spacer(Modifier.width(8.dp))
            // clip comes before clickable so the tap ripple stays inside the 16.dp rounded
            // corners.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .width(width)
                    .height((fontSize * 1.6f).value.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onClick() }
                    .drawBehind {
                        // All underline geometry follows from this 12.dp unit. The line sits 9.dp
                        // above the bottom and stops 12.dp from each edge. The arrow tip is 6.dp
                        // in from its edge, with a base 12.dp behind the tip and 12.dp tall.
                        val strokeWidthPx = 12.dp.toPx()
                        val lineLength = strokeWidthPx * 0.75f
                        val paddingStart = strokeWidthPx / 2
                        val paddingEnd = strokeWidthPx / 2

                        // horizontal line near the bottom
                        drawLine(
                            color = onPrimaryColor,
                            start = Offset(paddingStart + strokeWidthPx / 2, size.height - lineLength),
                            end = Offset(size.width - paddingEnd - strokeWidthPx / 2, size.height - lineLength),
                            strokeWidth = 3.dp.toPx(),
                            cap = StrokeCap.Round
                        )

                        // make arrow
                        val arrowHead = Path()
                        // The line's end at 12.dp falls inside the triangle spanning 6.dp to
                        // 18.dp, so the joint is covered by the arrowhead.
                        if (isRightToLeft) {
                            arrowHead.moveTo(paddingStart, size.height - lineLength)
                            arrowHead.lineTo(paddingStart + strokeWidthPx, size.height - lineLength - paddingStart)
                            arrowHead.lineTo(paddingStart + strokeWidthPx, size.height - lineLength + paddingStart)
                            arrowHead.close()
                        } else {
                            arrowHead.moveTo(size.width - paddingEnd, size.height - lineLength)
                            arrowHead.lineTo(size.width - paddingEnd - strokeWidthPx, size.height - lineLength - paddingStart)
                            arrowHead.lineTo(size.width - paddingEnd - strokeWidthPx, size.height - lineLength + paddingStart)
                            arrowHead.close()
                        }

                        // drawPath fills by default, so the closed triangle is drawn solid.
                        drawPath(arrowHead, onPrimaryColor)
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // The explicit align overrides the Box's CenterStart, centering the input within
                // the field.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = input,
                    color = when (isCorrect) {
                        true -> Green
                        false -> Red
                        null -> onPrimaryColor
                    },
                    fontSize = fontSize
                )
            }
        }
    }
}
