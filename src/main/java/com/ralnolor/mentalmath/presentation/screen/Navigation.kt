/*
 * Builds the app's navigation graph inside a full-screen box painted with the theme background,
 * starting at the settings route. The showLoadedGameRecord flag from an activity-scoped
 * ResultViewModel drives two transitions: settings fades in only while the flag is false, and
 * statistics slides out to the right only while it is true.
 */
package com.ralnolor.mentalmath.presentation.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel

@Composable
fun Navigation(controller: NavHostController) {
    // Scoped to the activity so the result state is shared across screens
    val resultViewModel: ResultViewModel = hiltViewModel(LocalActivity.current as ViewModelStoreOwner)
    // Collected as Compose state, so the transition lambdas below read the flag's current value
    // each time a transition runs.
    val showLoadedGameRecord by resultViewModel.showLoadedGameRecord.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        // Each route string names a destination, and navigating to a name not declared in this
        // graph fails.
        NavHost(
            navController = controller,
            startDestination = "settings"
        ) {
            composable(
                route = "settings",
                enterTransition = {
                    if (!showLoadedGameRecord) {
                        fadeIn()
                    } else {
                        // Returning null means this destination sets no enter animation of its
                        // own.
                        null
                    }
                }
            ) {
                SettingsScreen(controller)
            }
            // Game slides in from the right because the offset equals the full width, so it starts
            // just off-screen.
            composable(
                route = "game",
                enterTransition = {
                    slideInHorizontally { fullWidth -> fullWidth }
                }
            ) {
                GameScreen(controller)
            }
            composable(
                route = "statistics",
                enterTransition = {
                    slideInHorizontally { fullWidth -> fullWidth }
                },
                exitTransition = {
                    if (!showLoadedGameRecord) {
                        // While the flag is false, statistics sets no exit animation of its own.
                        null
                    } else {
                        slideOutHorizontally { fullWidth -> fullWidth }
                    }
                }
            ) {
                StatisticsScreen(controller)
            }
            // History declares no transitions of its own.
            composable(
                route = "history"
            ) {
                HistoryScreen(controller)
            }
        }
    }
}
