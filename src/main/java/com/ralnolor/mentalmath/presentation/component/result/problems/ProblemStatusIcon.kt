/*
 * Draws a colored icon for one problem's result status, with a tooltip that shows the localized
 * status label. The status chooses the drawable, accessibility text, label and tint together. The
 * icon is the anchor that the tooltip appears above.
 */
package com.ralnolor.mentalmath.presentation.component.result.problems

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.presentation.theme.Green
import com.ralnolor.mentalmath.presentation.theme.Red
import com.ralnolor.mentalmath.presentation.theme.Yellow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProblemStatusIcon(status: ProblemStatus, iconSize: Dp) {
    // The TooltipBox reads and changes this state to show or hide the tooltip, and remembering it
    // keeps visibility across recompositions.
    val tooltipState = rememberTooltipState()
    // StatusIcon is destructured by position, so its arguments must stay in drawable, description,
    // label, color order. Because the `when` is an expression, a new ProblemStatus value is a
    // compile error until it gets a branch here.
    val (iconRes, contentDescription, label, color) = when (status) {
        ProblemStatus.CORRECT -> StatusIcon(R.drawable.check_circle_24dp, "correct", stringResource(R.string.status_correct), Green)
        ProblemStatus.INCORRECT -> StatusIcon(R.drawable.cancel_24dp, "incorrect", stringResource(R.string.status_incorrect), Red)
        ProblemStatus.SKIPPED -> StatusIcon(R.drawable.skipped_24dp, "skipped", stringResource(R.string.status_skipped), Yellow)
    }
    // The tooltip sits above the icon with an 8dp gap.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, spacingBetweenTooltipAndAnchor = 8.dp),
        tooltip = {
            PlainTooltip(
                shape = RoundedCornerShape(16.dp),
                contentColor = MaterialTheme.colorScheme.onSecondary,
                containerColor = MaterialTheme.colorScheme.onPrimary
            ) {
                // Only the localized label appears in the tooltip; the fixed English description
                // goes to accessibility services instead.
                Text(label)
            }
        },
        state = tooltipState
    ) {
        Icon(
            painterResource(iconRes),
            contentDescription,
            Modifier
                .size(iconSize)
                .then(
                    // The skipped icon is mirrored horizontally in right-to-left layouts
                    if (status == ProblemStatus.SKIPPED) {
                        // Reading the composition local here makes the icon recompose when the
                        // layout direction changes.
                        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                        // An x scale of -1 draws the image mirrored about its center without
                        // changing its measured size. A scale of 1 leaves it unchanged.
                        Modifier.scale(if (isRtl) -1f else 1f, 1f)
                    } else Modifier
                ),
            color
        )
    }
}
