/*
 * Draws the result screen's top bar in the theme's primary colour. The title comes from a string
 * resource and sits on the left, and a single icon button on the right calls onShareClick. The
 * caller passes the font and icon sizes, so the bar scales with the screen that uses it.
 */
package com.ralnolor.mentalmath.presentation.component.result

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R

/**
 * Title bar of the result screen; its one action shares the result through onShareClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticsTopBar(
    @StringRes titleId: Int,
    titleFontSize: TextUnit,
    iconSize: Dp,
    onShareClick: () -> Unit
) {
    // TopAppBar is experimental in Material 3, hence the opt-in on the function. Its container is
    // primary and its title onPrimary, the same pair PopUp and the result cards use.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = titleId),
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = titleFontSize
            )
        },
        actions = {
            IconButton(
                onClick = onShareClick,
                modifier = Modifier.padding(end = 16.dp)
            ) {
                // The icon is tinted onPrimary as well, and its size comes from iconSize rather
                // than the IconButton's own default.
                Icon(
                    painter = painterResource(R.drawable.swords_24dp),
                    contentDescription = "share",
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}
