/*
 * Renders one arithmetic problem above its answer field in Compose. The problem is shown either
 * inline as "a op b" or as a right-aligned two-line column. Both texts are composed in the same
 * box, and alpha decides which one is visible. Below the problem, an "=" sign sits next to a
 * clickable answer field that has an underline and an arrowhead whose side follows isRightToLeft.
 * The typed input is tinted by problemStatus, and each tap goes straight to its own callback.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red

@Composable
fun ProblemInput(
    operand1: Int,
    operand2: Int,
    operator: String,
    input: String,
    fontSize: TextUnit,
    width: Dp,
    problemStatus: ProblemStatus,
    isRightToLeft: Boolean,
    isVerticalForm: Boolean,
    onInputClick: () -> Unit,
    onProblemClick: () -> Unit,
) {
    val onPrimary = MaterialTheme.colorScheme.onPrimary

    // Pads both operands to the widest operand's length, giving the first line one extra column
    // for the operator. For example, 7 and 123 with "+" give "   7" over "+123", so the digits
    // line up by place value under a monospace font.
    val verticalForm = "${
        operand1.toString().padStart(
            maxOf(
                operand1.toString().length,
                operand2.toString().length
            ) + 1,
            ' '
        )
    }\n${operator}${
        operand2.toString()
            .padStart(maxOf(operand1.toString().length, operand2.toString().length))
    }"
    val signForm = "$operand1 $operator $operand2"

    // A monospace family is needed so the space padding in verticalForm matches digit widths; the
    // inline form keeps the theme font.
    val robotoMono = FontFamily(
        Font(R.font.roboto_mono_regular_mental_math, FontWeight.Normal)
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The height takes the sp number as dp, times 2.5, which leaves room for the two-line form
        // with lineHeight equal to fontSize; 40sp gives a 100dp box.
        Box(
            modifier = Modifier
                .height(fontSize.value.dp * 2.5f)
                .clip(RoundedCornerShape(16.dp))
                .clickable {
                    onProblemClick()
                },
            contentAlignment = Alignment.Center,
        ) {

            // Both texts stay in layout and only their alpha changes, so the Box is sized to the
            // larger of the two and keeps that size when the form toggles.
            Text(
                modifier = Modifier
                    .alpha(if (isVerticalForm) 0f else 1f),
                text = signForm,
                color = onPrimary,
                fontSize = fontSize,
                lineHeight = fontSize,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .alpha(if (isVerticalForm) 1f else 0f),
                text = verticalForm,
                color = onPrimary,
                fontSize = fontSize,
                lineHeight = fontSize,
                textAlign = TextAlign.Center,
                fontFamily = robotoMono,
            )
        }

        // The width is the answer field plus 1.2 font-size units of dp for the "=" sign; fontSize
        // 30 with width 120dp gives 156dp.
        Box(
            modifier = Modifier
                .width((fontSize.value * 1.2).dp + width),
            contentAlignment = Alignment.CenterStart,
        ) {

            // Sign "=" at the beginning
            Text(
                text = "=",
                color = onPrimary,
                fontSize = fontSize,
            )

            Spacer(Modifier.width(8.dp))

            // Box for user's input
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(width)
                    .height((fontSize * 1.6f).value.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable {
                        onInputClick()
                    }
                    .drawBehind {
                        // strokeWidth sets the arrowhead size and the line inset, not the
                        // underline thickness, which is 3dp. The line sits 9dp above the bottom
                        // and stops a full 12dp short of each edge, so the arrow fits beyond it.
                        val strokeWidth = 12.dp.toPx()
                        val y = size.height - strokeWidth * 0.75f
                        val halfStroke = strokeWidth / 2

                        // Bottom line
                        drawLine(
                            color = onPrimary,
                            start = Offset(x = halfStroke + halfStroke, y = y),
                            end = Offset(x = size.width - halfStroke - halfStroke, y = y),
                            strokeWidth = 3.dp.toPx(),
                            cap = StrokeCap.Round,
                        )

                        // Triangle arrow
                        val triangle = Path().apply {
                            // When isRightToLeft is true, the tip is at x = 6dp pointing left and
                            // the base is at x = 18dp, spanning y ± 6dp. Otherwise the same
                            // triangle is mirrored against the right edge.
                            if (isRightToLeft) {
                                moveTo(halfStroke, y)
                                lineTo(halfStroke + strokeWidth, y - halfStroke)
                                lineTo(halfStroke + strokeWidth, y + halfStroke)
                            } else {
                                moveTo(size.width - halfStroke, y)
                                lineTo(
                                    size.width - halfStroke - strokeWidth,
                                    y - halfStroke,
                                )
                                lineTo(
                                    size.width - halfStroke - strokeWidth,
                                    y + halfStroke
                                )
                            }
                            close()
                        }
                        drawPath(triangle, onPrimary)
                    },
                contentAlignment = Alignment.CenterStart,
            ) {

                // The when is used as a value, so it must cover every ProblemStatus. A new status
                // will not compile until it gets a color here.
                val inputTextColor: Color = when (problemStatus) {
                    ProblemStatus.CORRECT -> green
                    ProblemStatus.INCORRECT -> red
                    ProblemStatus.SKIPPED -> onPrimary
                }

                Text(
                    text = input,
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = inputTextColor,
                    fontSize = fontSize,
                )
            }
        }
    }
}
