/*
 * Builds the game setup screen: a mode toggle with a 1–5 limit slider, then four operator toggles,
 * each with a 1–9 range slider. All of these read from and write to one settings view model scoped
 * to the activity. Every size is derived from the window height in dp, so the layout scales with
 * the screen. After each change the code calls checkForGamesWithScore; the top bar's score-related
 * arguments are built from the hasGamesWithScore flag and the slider-drag flag. Start hands the
 * current settings to the game view model and, only if they are accepted, navigates to the game
 * and seeds it. Two pop-ups, one for notification permission and one for a full app reset, are
 * drawn over the screen when their view-model flags are true.
 */
package com.ralnolor.mentalmath.presentation.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.data.notification.NotificationScheduler
import com.ralnolor.mentalmath.presentation.component.game.PopUp
import com.ralnolor.mentalmath.presentation.component.settings.menu.MenuSideSheet
import com.ralnolor.mentalmath.presentation.component.settings.score.ScoreSideSheet
import com.ralnolor.mentalmath.presentation.component.settings.screen.CustomRangeSlider
import com.ralnolor.mentalmath.presentation.component.settings.screen.CustomSlider
import com.ralnolor.mentalmath.presentation.component.settings.screen.ModeButton
import com.ralnolor.mentalmath.presentation.component.settings.screen.OperatorButton
import com.ralnolor.mentalmath.presentation.component.settings.screen.SettingsTopBar
import com.ralnolor.mentalmath.presentation.component.settings.screen.StartButton
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.MainActivityViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.security.SecureRandom

@Composable
fun SettingsScreen(
    navController: NavController,
) {
    // Captured here because the pop-up callbacks further down run outside composition and can no
    // longer read LocalContext themselves.
    val context = LocalContext.current
    // The window's container size is in pixels; dividing by density gives dp, and .value keeps it
    // as a plain Float for scaling. For example, 2400 px at density 2.75 gives about 872.7 dp.
    val rawScreenWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp().value }
    val rawScreenHeightDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp().value }

    // Every dimension is a fixed fraction of the height, widths and paddings included. At 872.7 dp
    // high, topBarHeight is about 78.5 dp and horizontalPadding about 43.6 dp.
    val topBarHeight = (rawScreenHeightDp * 0.09f).dp
    val horizontalPadding = (rawScreenHeightDp * 0.05f).dp
    val widthSpacer = (rawScreenHeightDp * 0.057f).dp
    val heightSpacer = (rawScreenHeightDp * 0.048f).dp
    val buttonSizeSmall = (rawScreenHeightDp * 0.043f).dp
    val buttonSizeMedium = (rawScreenHeightDp * 0.038f).dp
    // A dp-based number turned into sp, so the system font scale is applied on top of it. At 872.7
    // dp, fontSizeLarge is about 15.7 sp, fontSizeMedium 20.9 sp and fontSizeXSmall 33.2 sp.
    val fontSizeLarge = (rawScreenHeightDp * 0.018f).sp
    val fontSizeMedium = (rawScreenHeightDp * 0.024f).sp
    val fontSizeSmall = (rawScreenHeightDp * 0.031f).sp
    val fontSizeXSmall = (rawScreenHeightDp * 0.038f).sp
    val fontSizeXXSmall = (rawScreenHeightDp * 0.015f).sp

    // The view models are all requested with the activity as owner, so this screen shares the same
    // instances with any other screen that uses that owner, and they outlive navigation away from
    // here. The host must be an activity that is a ViewModelStoreOwner, such as a
    // ComponentActivity, or the casts fail.
    val activity = LocalActivity.current
    val gameViewModel = hiltViewModel<GameViewModel>(activity as androidx.lifecycle.ViewModelStoreOwner)
    val settingsViewModel = hiltViewModel<SettingsViewModel>(activity as androidx.lifecycle.ViewModelStoreOwner)
    val resultViewModel = hiltViewModel<ResultViewModel>(activity as androidx.lifecycle.ViewModelStoreOwner)
    val historyViewModel = hiltViewModel<HistoryViewModel>(activity as androidx.lifecycle.ViewModelStoreOwner)
    val mainActivityViewModel = hiltViewModel<MainActivityViewModel>(activity as androidx.lifecycle.ViewModelStoreOwner)

    // collectAsState recomposes the screen whenever one of these view-model flows emits, so the
    // controls always show the latest stored values.
    val settingsState by settingsViewModel.settingsState.collectAsState()
    val isLoaded by settingsViewModel.isLoaded.collectAsState()

    val gamesWithScore by settingsViewModel.hasGamesWithScore.collectAsState()
    val isSliderActive by settingsViewModel.isSliderActive.collectAsState()
    val showResetPopUp by settingsViewModel.showResetPopUp.collectAsState()
    val showNotificationPermissionPopUp by settingsViewModel.showNotificationPermissionPopUp.collectAsState()
    val isStartButtonClicked by settingsViewModel.isStartButtonClicked.collectAsState()

    // Keyed on isLoaded, so it runs on entering composition and again whenever loading finishes.
    // Its work happens only once settings are loaded, which clears a leftover start-click flag
    // whenever the screen is shown again.
    LaunchedEffect(isLoaded) {
        if (isLoaded) {
            settingsViewModel.checkForGamesWithScore()
            settingsViewModel.setIsStartButtonClicked(false)
        }
    }

    // The fifth top-bar argument is true only when games with a score exist and no slider is being
    // dragged; the sixth is simply the negation of gamesWithScore.
    Scaffold(
        topBar = {
            SettingsTopBar(
                fontSizeSmall,
                { settingsViewModel.toggleMenuOpen() },
                {
                    // Best scores are requested before the score sheet is toggled, so the load has
                    // begun by the time the sheet opens.
                    settingsViewModel.loadBestGameScores()
                    settingsViewModel.toggleScoreOpen()
                },
                buttonSizeMedium,
                gamesWithScore && !isSliderActive,
                !gamesWithScore
            )
        }
    ){ innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.mode_instruction),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = fontSizeMedium,
                    lineHeight = fontSizeMedium,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The pressed state comes straight from settingsState, and the click handler
                    // toggles the mode and then re-runs the score check against the new setting.
                    ModeButton(
                        R.drawable.tag_24dp,
                        R.drawable.hourglass_bottom_24dp,
                        settingsState.isModeEnabled,
                        {
                            settingsViewModel.toggleMode()
                            settingsViewModel.checkForGamesWithScore()
                        },
                        heightSpacer,
                        topBarHeight
                    )
                    Spacer(Modifier.padding(8.dp))
                    // The first callback fires on every drag step: it marks a slider as active and
                    // pushes the new limit. The second fires once on release: it clears the flag
                    // and runs the score check a single time instead of once per step.
                    // isModeEnabled is passed in, so the slider follows the mode button.
                    CustomSlider(
                        1f..5f,
                        settingsState.limit,
                        {
                            settingsViewModel.setIsSliderActive(true)
                            settingsViewModel.updateLimit(it)
                        },
                        {
                            settingsViewModel.setIsSliderActive(false)
                            settingsViewModel.checkForGamesWithScore()
                        },
                        settingsState.isModeEnabled,
                        MaterialTheme.colorScheme.onPrimary,
                        horizontalPadding,
                        fontSizeXXSmall
                    )
                }
                Text(
                    text = stringResource(R.string.operator_instruction),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = fontSizeMedium,
                    lineHeight = fontSizeMedium,
                )
                // Each of the four operator rows uses the same wiring: a colored toggle that
                // re-checks scores, and a 1–9 range slider in the same color whose callbacks
                // follow the limit slider's active-flag pattern. Each row has its own update
                // function.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OperatorButton(
                        R.drawable.addition_24dp,
                        green,
                        settingsState.isAdditionEnabled,
                        {
                            settingsViewModel.toggleAddition()
                            settingsViewModel.checkForGamesWithScore()
                        },
                        topBarHeight,
                        buttonSizeSmall
                    )
                    Spacer(Modifier.padding(8.dp))
                    CustomRangeSlider(
                        1f..9f,
                        settingsState.additionRange,
                        {
                            settingsViewModel.setIsSliderActive(true)
                            settingsViewModel.updatePlusRange(it)
                        },
                        {
                            settingsViewModel.setIsSliderActive(false)
                            settingsViewModel.checkForGamesWithScore()
                        },
                        settingsState.isAdditionEnabled,
                        green,
                        horizontalPadding,
                        fontSizeXXSmall
                    )
                }
                // Subtraction row, drawn in red; it reads and writes subtractionRange.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OperatorButton(
                        R.drawable.subtraction_24dp,
                        red,
                        settingsState.isSubtractionEnabled,
                        {
                            settingsViewModel.toggleSubtraction()
                            settingsViewModel.checkForGamesWithScore()
                        },
                        topBarHeight,
                        buttonSizeSmall
                    )
                    Spacer(Modifier.padding(8.dp))
                    CustomRangeSlider(
                        1f..9f,
                        settingsState.subtractionRange,
                        {
                            settingsViewModel.setIsSliderActive(true)
                            settingsViewModel.updateMinusRange(it)
                        },
                        {
                            settingsViewModel.setIsSliderActive(false)
                            settingsViewModel.checkForGamesWithScore()
                        },
                        settingsState.isSubtractionEnabled,
                        red,
                        horizontalPadding,
                        fontSizeXXSmall
                    )
                }
                // Multiplication row, drawn in yellow; it reads and writes multiplicationRange.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OperatorButton(
                        R.drawable.multiplication_24dp,
                        yellow,
                        settingsState.isMultiplicationEnabled,
                        {
                            settingsViewModel.toggleMultiplication()
                            settingsViewModel.checkForGamesWithScore()
                        },
                        topBarHeight,
                        buttonSizeSmall
                    )
                    Spacer(Modifier.padding(8.dp))
                    CustomRangeSlider(
                        1f..9f,
                        settingsState.multiplicationRange,
                        {
                            settingsViewModel.setIsSliderActive(true)
                            settingsViewModel.updateMultiplyRange(it)
                        },
                        {
                            settingsViewModel.setIsSliderActive(false)
                            settingsViewModel.checkForGamesWithScore()
                        },
                        settingsState.isMultiplicationEnabled,
                        yellow,
                        horizontalPadding,
                        fontSizeXXSmall
                    )
                }
                // Division row, drawn in blue; it reads and writes divisionRange.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OperatorButton(
                        R.drawable.division_24dp,
                        blue,
                        settingsState.isDivisionEnabled,
                        {
                            settingsViewModel.toggleDivide()
                            settingsViewModel.checkForGamesWithScore()
                        },
                        topBarHeight,
                        buttonSizeSmall
                    )
                    Spacer(Modifier.padding(8.dp))
                    CustomRangeSlider(
                        1f..9f,
                        settingsState.divisionRange,
                        {
                            settingsViewModel.setIsSliderActive(true)
                            settingsViewModel.updateDivideRange(it)
                        },
                        {
                            settingsViewModel.setIsSliderActive(false)
                            settingsViewModel.checkForGamesWithScore()
                        },
                        settingsState.isDivisionEnabled,
                        blue,
                        horizontalPadding,
                        fontSizeXXSmall
                    )
                }
                // The enabled argument is the OR of the four operator flags. With only division on
                // it is true; with all four off it is false. isStartButtonClicked is passed as
                // well, so the button can reflect a click already made.
                StartButton(
                    {
                        // The click flag is set first, and the result pop-up flag and game state
                        // are reset before the new settings are applied.
                        settingsViewModel.setIsStartButtonClicked(true)
                        resultViewModel.setShowLinkGamePopUp(false)
                        gameViewModel.reset()
                        // The settings flow's value is read directly, so the settings as they
                        // stand at click time are used. If setSettings returns false, nothing
                        // navigates and no game is started.
                        if (gameViewModel.setSettings(settingsViewModel.settingsState.value)) {
                            navController.navigate("game") {
                                // launchSingleTop reuses a "game" destination already at the top
                                // instead of stacking a second one.
                                popUpTo(0) { inclusive = true }
                                launchSingleTop = true
                            }
                            // Draw until the seed is non-negative
                            var seed: Long
                            // nextLong is uniform over all Long values, so half of the draws are
                            // negative and the loop averages two draws. A new SecureRandom is
                            // created on each pass.
                            do {
                                seed = SecureRandom().nextLong()
                            } while (seed < 0L)
                            // Runs in the same click handler right after navigate, and only on the
                            // accepted-settings branch.
                            gameViewModel.startGame(seed)
                        }
                    },
                    widthSpacer,
                    topBarHeight,
                    fontSizeXSmall,
                    settingsState.isAdditionEnabled || settingsState.isSubtractionEnabled ||
                            settingsState.isMultiplicationEnabled || settingsState.isDivisionEnabled,
                    isStartButtonClicked
                )
            }
            // Composed after the Column inside the same Surface, so both side sheets are drawn
            // over the form. They get the full window size in dp rather than the padded content
            // area.
            ScoreSideSheet(rawScreenWidthDp.dp, rawScreenHeightDp.dp, navController)
            MenuSideSheet(rawScreenWidthDp.dp, rawScreenHeightDp.dp, navController)
        }
    }
    // Of the three callbacks, only the middle one opens the system settings; the other two just
    // hide the pop-up. Its colors are passed in the opposite order to the reset pop-up's.
    if (showNotificationPermissionPopUp) {
        PopUp(
            { settingsViewModel.setShowNotificationPermissionPopUp(false) },
            {
                openNotificationSettings(context)
                settingsViewModel.setShowNotificationPermissionPopUp(false)
            },
            { settingsViewModel.setShowNotificationPermissionPopUp(false) },
            fontSizeSmall,
            fontSizeLarge,
            stringResource(R.string.notification_popup_title),
            stringResource(R.string.notification_popup_description),
            stringResource(R.string.notification_popup_confirmation_text),
            stringResource(R.string.cancel),
            red,
            green
        )
    }
    if (showResetPopUp) {
        // The confirm callback clears state in every view model obtained above, and it also
        // cancels scheduled notification work through the scheduler using the captured context.
        PopUp(
            { settingsViewModel.setShowResetPopUp(false) },
            {
                gameViewModel.resetGameData()
                settingsViewModel.resetSettings()
                NotificationScheduler.cancelNotificationWork(context)
                resultViewModel.resetStatistics()
                historyViewModel.resetHistory()
                mainActivityViewModel.resetMainActivity()
            },
            { settingsViewModel.setShowResetPopUp(false) },
            fontSizeSmall,
            fontSizeLarge,
            stringResource(R.string.reset_app_popup_title),
            stringResource(R.string.reset_app_popup_description),
            stringResource(R.string.reset_app_popup_confirmation_text),
            stringResource(R.string.cancel),
            green,
            red
        )
    }

    BackHandler(enabled = false) {
        if (context is Activity) {
            context.moveTaskToBack(true)
        }
    }
}

/**
 * On Android 8.0 (API 26) and above, this opens this app's notification settings page, passing the
 * package name as an extra. On older versions it falls back to the general app details page,
 * addressed by a package: URI.
 */
private fun openNotificationSettings(context: Context) {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
    }
    context.startActivity(intent)
}
