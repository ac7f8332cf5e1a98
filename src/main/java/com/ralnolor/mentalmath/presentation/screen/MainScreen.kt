/*
 * Composes the app root. It reads the settings, the two pop-up flags and a shared link's record,
 * applies the stored theme mode, and shows the navigation host with the pop-ups over it. The game
 * and result view models come from the activity's store, so the import pop-up prepares the same
 * instances that the game and result screens read. The already-played pop-up only clears its flag
 * on every exit.
 */
package com.ralnolor.mentalmath.presentation.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.presentation.component.game.PopUp
import com.ralnolor.mentalmath.presentation.theme.MentalMathTheme
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.MainActivityViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel

/**
 * The root: the app theme over the navigation, and the two pop-ups a shared link raises. The import
 * pop-up starts the link game with the sender's settings and seed, the way the Start button starts
 * a game.
 */
@Composable
fun MainScreen(
    settingsViewModel: SettingsViewModel,
    mainActivityViewModel: MainActivityViewModel,
    linkGameRecord: MutableState<GameRecord>
) {
    // The cast requires the activity to be a ViewModelStoreOwner. Scoping to it gives each of
    // these view models one instance across all navigation destinations.
    val owner = LocalActivity.current as ViewModelStoreOwner
    val gameViewModel: GameViewModel = hiltViewModel(owner)
    val resultViewModel: ResultViewModel = hiltViewModel(owner)
    val settingsState by settingsViewModel.settingsState.collectAsState()
    val showAlreadyPlayedPopUp by mainActivityViewModel.showAlreadyPlayedPopUp.collectAsState()
    val showDeepLinkPopUp by mainActivityViewModel.showDeepLinkPopUp.collectAsState()
    // The controller is remembered here and handed to Navigation, so the import pop-up drives the
    // same graph.
    val navController = rememberNavController()

    // Before the stored settings load, the default SettingsState's theme mode decides the theme.
    MentalMathTheme(settingsState.themeMode) {
        Navigation(navController)

        if (showAlreadyPlayedPopUp) {
            PopUp(
                onDismiss = { mainActivityViewModel.setShowAlreadyPlayedPopUp(false) },
                onClickConfirmation = { mainActivityViewModel.setShowAlreadyPlayedPopUp(false) },
                title = stringResource(R.string.already_played_popup_title),
                text = stringResource(R.string.already_played_popup_description),
                confirmationText = stringResource(R.string.ok)
            )
        }
        if (showDeepLinkPopUp) {
            // Confirming runs a fixed order: hide the pop-up, copy the link's settings, hand the
            // record to the result view model, reset the game, mark it as a link game, then pass
            // the now current settings to the game.
            PopUp(
                onDismiss = { mainActivityViewModel.setShowDeepLinkPopUp(false) },
                onClickConfirmation = {
                    val record = linkGameRecord.value
                    mainActivityViewModel.setShowDeepLinkPopUp(false)
                    // GameScreen ends a count game by reading the current settings.
                    settingsViewModel.applyLinkSettings(record)
                    resultViewModel.prepareGameFromLink(record)
                    gameViewModel.reset()
                    gameViewModel.setIsLinkGame(true)
                    if (gameViewModel.setSettings(settingsViewModel.settingsState.value)) {
                        // setSettings decides whether the game starts. On false the screen stays
                        // and no game starts, while the link's settings remain applied.
                        navController.navigate("game") {
                            // popUpTo(0) with inclusive clears the whole back stack, so the game
                            // becomes its only entry.
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                        // startGame gets the sender's seed, so this game starts from the same seed
                        // as the shared one.
                        gameViewModel.startGame(record.seed)
                    }
                },
                onClickCancel = { mainActivityViewModel.setShowDeepLinkPopUp(false) },
                title = stringResource(R.string.import_game_popup_title),
                text = stringResource(R.string.import_game_popup_description),
                confirmationText = stringResource(R.string.import_game_popup_confirmation_text),
                cancelText = stringResource(R.string.cancel)
            )
        }
    }
}
