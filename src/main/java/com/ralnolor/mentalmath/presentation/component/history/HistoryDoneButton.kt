/*
 * Draws a full-width button of caller-set height that stacks a green check icon at its start edge
 * over a label from a string resource centered on the whole button.
 */
package com.ralnolor.mentalmath.presentation.component.history

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.green

/**
 * The caller's modifier is extended, not replaced, so its own settings come before fillMaxWidth
 * and height; size sets only the height, while iconSize sizes just the icon.
 */
@Composable
fun HistoryDoneButton(
    @StringRes buttonTextId: Int,
    onClick: () -> Unit,
    iconSize: Dp,
    size: Dp,
    fontSize: TextUnit,
    modifier: Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(size)
    ) {
        // Box stacks its children, so the label centers on the full button width instead of on the
        // space left beside the icon.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.check_24dp),
                contentDescription = "Done",
                modifier = Modifier.size(iconSize),
                tint = green
            )
            // align(Alignment.Center) overrides the box's CenterStart default for this child only.
            Text(
                text = stringResource(id = buttonTextId),
                modifier = Modifier
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = fontSize
            )
        }
    }
}
