package com.ralnolor.mentalmath.presentation.component.result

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
 * Button of fixed height `size` that spans the full available width, with the check icon at the
 * start and the label centred on the whole button.
 */
@Composable
fun DoneButton(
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
