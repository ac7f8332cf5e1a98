/*
 * Builds the settings screen's top app bar. It shows the app name as the title, a menu icon on the
 * left and a leaderboard icon on the right, and each icon passes its tap to a callback from the
 * caller. The caller decides whether the leaderboard button responds, through scoreEnabled, and
 * separately whether it looks dimmed, through isGreyedOut.
 */
package com.ralnolor.mentalmath.presentation.component.settings.screen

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
 * The opt-in is required because TopAppBar and TopAppBarDefaults are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(
    titleFontSize: TextUnit,
    onMenuClick: () -> Unit,
    onScoreClick: () -> Unit,
    iconSize: Dp,
    scoreEnabled: Boolean,
    isGreyedOut: Boolean
) {
    // The bar uses the primary colour as its container and onPrimary for the title, which matches
    // the onPrimary tint of both icons, so all three stay readable on the bar.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.app_name),
                fontSize = titleFontSize
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onMenuClick,
                modifier = Modifier.padding(start = 16.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.menu_24dp),
                    contentDescription = "menu",
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        actions = {
            IconButton(
                onClick = onScoreClick,
                modifier = Modifier.padding(end = 16.dp),
                enabled = scoreEnabled
            ) {
                Icon(
                    painter = painterResource(R.drawable.leaderboard_24dp),
                    contentDescription = "share",
                    modifier = Modifier.size(iconSize),
                    tint = if (isGreyedOut)
                        MaterialTheme.colorScheme.onPrimary.copy(alpha=0.38f)
                    else MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}
