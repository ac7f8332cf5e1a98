/*
 * Draws the game screen's top bar, with a close button on the left and a progress indicator on the
 * right. Both view models are scoped to the activity, so the bar shares their instances with other
 * screens hosted by that activity and reads their state flows. In mode-enabled games the indicator
 * shows answers given out of the exercise total. Otherwise it passes a time budget in milliseconds
 * to CountdownTimer, and toLong drops any fractional part of the limit.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.activity.compose.LocalActivity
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameTopBar(navController: NavController, iconSize: Dp, fontSize: TextUnit) {
    // The cast throws if there is no current activity or if it is not a ViewModelStoreOwner.
    val activity = LocalActivity.current as ViewModelStoreOwner
    val gameViewModel = hiltViewModel<GameViewModel>(activity)
    val settingsViewModel = hiltViewModel<SettingsViewModel>(activity)
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(
                modifier = Modifier.padding(start = 16.dp),
                onClick = {
                    gameViewModel.cancelGame()
                    navController.navigate("settings") {
                        // Popping inclusively up to id 0 clears the back stack, so pressing back
                        // on settings cannot return to the cancelled game.
                        popUpTo(0) { inclusive = true }
                        // Stops a second settings entry from being stacked if settings is already
                        // on top.
                        launchSingleTop = true
                    }
                }) {
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painterResource(R.drawable.close_24dp),
                    contentDescription = "close",
                    tint = red
                )
            }
        },
        actions = {
            val settingsState by settingsViewModel.settingsState.collectAsState()
            if (settingsState.isModeEnabled) {
                // Game state is collected only inside this branch, so timed games do not subscribe
                // to it here.
                val gameState by gameViewModel.gameState.collectAsState()
                // The limit is scaled by ten to get the number of exercises
                val totalExercises = (settingsState.limit * 10f).roundToInt()
                // With a limit of 2.5 the total is 25, so after seven answers this reads 7/25.
                Text(
                    text = "${gameState.totalAnswers}/${totalExercises}",
                    modifier = Modifier.padding(end = 24.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = fontSize
                )
            } else {
                // The limit is given in minutes
                CountdownTimer(fontSize, navController, settingsState.limit.toLong() * 60_000L)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
        )
    )
}
