/*
 * Shows the game's remaining time and, once it reaches zero, ends the game and moves to the
 * statistics screen. The remaining time is recomputed on every recomposition from the game state's
 * active time. A keyed effect then reformats it and checks for expiry. formatTime turns
 * milliseconds into the shown string.
 */
package com.ralnolor.mentalmath.presentation.component.game

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import kotlin.math.ceil

@Composable
fun CountdownTimer(fontSize: TextUnit, navController: NavController, time: Long) {
    // Using the hosting activity as the owner scopes both view models to it, so any composable
    // asking the same activity for them shares their state.
    val context = LocalActivity.current as ViewModelStoreOwner
    val gameViewModel = hiltViewModel<GameViewModel>(context)
    val resultViewModel = hiltViewModel<ResultViewModel>(context)

    val gameState = gameViewModel.gameState.collectAsState().value

    val activeTime = gameState.activeTime
    val timeLeft = time - activeTime

    val formattedTime = remember { mutableStateOf(formatTime(timeLeft)) }

    // Keyed on timeLeft, this restarts on every change. At zero or below it ends the game and sets
    // the result flags before navigating. popUpTo(0) clears the whole back stack.
    LaunchedEffect(timeLeft) {
        formattedTime.value = formatTime(timeLeft)
        if (timeLeft <= 0L) {
            gameViewModel.endGame()
            resultViewModel.setShowLoadedGameRecord(false)

            if (gameViewModel.gameState.value.isLinkGame) {
                resultViewModel.setShowLinkGamePopUp(true)
            }
            navController.navigate("statistics") {
                popUpTo(0) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }

    Text(
        modifier = Modifier.padding(end = 24.dp),
        text = formattedTime.value,
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = fontSize
    )
}

fun formatTime(milliseconds: Long): String {
    // Partial seconds round up, so 61500 ms gives 62 s, shown as 1:02, while 900 ms shows as 1
    // with no padding.
    val seconds = ceil(milliseconds / 1000.0).toLong()
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    val formattedTime = StringBuilder()

    if (minutes > 0) {
        formattedTime.append("$minutes:")
        formattedTime.append("$remainingSeconds".padStart(2, '0'))
    } else {
        formattedTime.append("$remainingSeconds")
    }

    return formattedTime.toString()
}
