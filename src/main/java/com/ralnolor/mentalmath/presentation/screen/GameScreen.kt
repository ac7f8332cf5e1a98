/*
 * Renders the in-game screen: a top bar with a progress bar, the current problem with the typed
 * answer, and a numeric keypad whose presses are forwarded to the game view model. Every size and
 * font is scaled from the window height. State is collected from activity-scoped view models, the
 * game view model is registered as a lifecycle observer, and a back-press callback opens a quit
 * dialog instead of leaving. Enter stores the problem, checks the answer, then either generates
 * the next problem or, once the count limit is reached, ends the game and goes to statistics with
 * the back stack cleared.
 */
package com.ralnolor.mentalmath.presentation.screen

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.domain.sound.SoundType
import com.ralnolor.mentalmath.presentation.component.game.BackspaceButton
import com.ralnolor.mentalmath.presentation.component.game.EnterButton
import com.ralnolor.mentalmath.presentation.component.game.GameTopBar
import com.ralnolor.mentalmath.presentation.component.game.NumberButton
import com.ralnolor.mentalmath.presentation.component.game.PopUp
import com.ralnolor.mentalmath.presentation.component.game.ProblemInput
import com.ralnolor.mentalmath.presentation.component.game.QuickToastHost
import com.ralnolor.mentalmath.presentation.component.game.ToastEvent
import com.ralnolor.mentalmath.presentation.theme.Blue
import com.ralnolor.mentalmath.presentation.theme.Green
import com.ralnolor.mentalmath.presentation.theme.Red
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlin.math.roundToInt

/**
 * Must be composed inside an activity that is a ViewModelStoreOwner, since the view models are
 * scoped to it rather than to the navigation entry.
 */
@Composable
fun GameScreen(
    navController: NavController,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // containerSize is in pixels and toDp divides by the density, so a 2400 px tall window at
    // density 3 gives a screenHeight of 800.
    val screenHeight = with(density) { windowInfo.containerSize.height.toDp().value }

    // Each size is a fixed fraction of screenHeight; with 800 this gives number buttons 256 dp
    // wide and keys 80 dp square. The font sizes use sp, so the user's font scale is still applied
    // on top of the proportional value.
    val numberButtonSize = (0.32f * screenHeight).dp
    val buttonSize = (0.1f * screenHeight).dp
    val topBarHeight = (0.057f * screenHeight).dp
    val screenPadding = (0.028f * screenHeight).dp
    val enterButtonWidth = (0.052f * screenHeight).dp
    val backspaceButtonWidth = (0.038f * screenHeight).dp
    val popUpTitleFontSize = (0.031f * screenHeight).sp
    val popUpDescFontSize = (0.018f * screenHeight).sp
    val smallTextFontSize = (0.04f * screenHeight).sp
    val bigTextFontSize = (0.057f * screenHeight).sp

    // The cast throws if the current activity is null or is not a ViewModelStoreOwner.
    val activityContext = LocalActivity.current as ViewModelStoreOwner

    // Using the activity as owner means these three instances are shared with any other screen
    // that requests the same view models from the activity, so the game state and the flags set on
    // resultViewModel below outlive this destination.
    val gameViewModel: GameViewModel = hiltViewModel(activityContext)
    val settingsViewModel: SettingsViewModel = hiltViewModel(activityContext)
    val resultViewModel: ResultViewModel = hiltViewModel(activityContext)

    val settingsState by settingsViewModel.settingsState.collectAsState()
    val isNumpadDefault = settingsState.isNumpadDefault

    // The default layout puts 7 to 9 on top as on a calculator; otherwise 1 to 3 are on top as on
    // a phone. The middle row is always 4 to 6 and the third row mirrors the first.
    val numButtonsFirstRow = if (isNumpadDefault) (7..9) else (1..3)
    val numButtonsThirdRow = if (isNumpadDefault) (1..3) else (7..9)

    val gameState by gameViewModel.gameState.collectAsState()
    val isRightToLeft = gameState.isRightToLeft
    val isVerticalForm = gameState.isVerticalForm

    // Drives the enabled state of Enter while a new problem is being produced.
    val isGeneratingProblem by gameViewModel.isGeneratingProblem.collectAsState()

    // Holds the most recent toast event; each toggle below assigns a new ToastEvent, and
    // QuickToastHost shows it for a fixed duration.
    val quickToast = remember { mutableStateOf<ToastEvent?>(null) }

    // stringResource is composable and cannot be called inside click lambdas, so all four toast
    // texts are resolved here during composition.
    val rtlText = stringResource(R.string.rtl_toast)
    val ltrText = stringResource(R.string.ltr_toast)
    val horizontalText = stringResource(R.string.horizontal_toast)
    val verticalText = stringResource(R.string.vertical_toast)

    // Keyed on Unit, so it runs when the screen enters composition and not on recomposition;
    // whether a timer actually starts is decided inside startTimerIfNeeded.
    LaunchedEffect(Unit) {
        gameViewModel.startTimerIfNeeded()
    }

    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // If there is no dispatcher owner, no callback is registered and the system back press is not
    // intercepted.
    val backPressedDispatcher = onBackPressedDispatcherOwner?.onBackPressedDispatcher
    var showQuitPopUp by remember { mutableStateOf(false) }

    DisposableEffect(Unit) {
        // Back press opens the quit dialog instead of leaving the game
        val callback = object : OnBackPressedCallback(true) {
            // Only sets the flag; the dialog itself is composed at the end of this function.
            override fun handleOnBackPressed() {
                showQuitPopUp = true
            }
        }

        // The callback is created enabled, so while it is registered it handles back presses for
        // this dispatcher.
        backPressedDispatcher?.addCallback(callback)

        onDispose {
            // Removing the callback when the screen leaves composition stops back presses on later
            // screens from opening this dialog.
            callback.remove()
        }
    }

    // The game view model observes this screen's lifecycle, which follows the activity: pausing
    // stops the timer and resuming adds the pause to totalPauseDuration, so time in the background
    // is left out.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // GameViewModel is passed as an observer, so it must implement a lifecycle observer
        // interface; keying the effect on lifecycleOwner re-registers it if the owner changes.
        lifecycleOwner.lifecycle.addObserver(gameViewModel)

        onDispose {
            // Stops the view model from receiving lifecycle events once the screen is gone.
            lifecycleOwner.lifecycle.removeObserver(gameViewModel)
        }
    }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top bar gets the NavController and sizes derived from the window height.
                GameTopBar(
                    navController = navController,
                    iconSize = topBarHeight,
                    fontSize = smallTextFontSize
                )
                LinearProgressIndicator(
                    // Answered problems in count mode, elapsed time (limit in minutes) otherwise
                    progress = {
                        if (settingsState.isModeEnabled) {
                            // In count mode the target is limit times 10 problems: with limit 2
                            // and 5 answers the bar shows 5 / 20 = 0.25.
                            gameState.totalAnswers / (settingsState.limit * 10f)
                        } else {
                            // In time mode the limit is converted to milliseconds: with limit 3
                            // and activeTime 90000 the bar shows 90000 / 180000 = 0.5.
                            gameState.activeTime / (settingsState.limit * 60000f)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = Blue,
                    trackColor = MaterialTheme.colorScheme.background,
                    strokeCap = StrokeCap.Butt,
                    drawStopIndicator = {}
                )
            }
        },
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                color = MaterialTheme.colorScheme.background
            ) {
                // The caller's modifier is applied to this inner column rather than to the
                // Scaffold.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(horizontal = screenPadding, vertical = screenPadding),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The problem area and the three digit rows are forced left-to-right, so their
                    // order does not mirror in a right-to-left locale; entry direction is
                    // controlled by isRightToLeft instead.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // weight(1f) gives this area all height left over by the keypad rows,
                        // which keeps the keypad at the bottom.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            // The toast layer and the problem layer both fill the same area; Box
                            // draws children in order, so the problem layer is drawn over the
                            // toast layer.
                            Box(
                                modifier = Modifier.matchParentSize(),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                QuickToastHost(
                                    event = quickToast.value,
                                    durationMs = 1000
                                )
                            }
                            Box(
                                modifier = Modifier.matchParentSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Tapping the answer toggles the entry direction and tapping the
                                // problem toggles vertical form; each toggle returns the new
                                // value, which picks the toast text.
                                ProblemInput(
                                    operand1 = gameState.operand1,
                                    operand2 = gameState.operand2,
                                    operator = gameState.operator.symbol,
                                    input = gameState.input,
                                    fontSize = bigTextFontSize,
                                    width = numberButtonSize,
                                    problemStatus = gameState.problemStatus,
                                    isRightToLeft = isRightToLeft,
                                    isVerticalForm = isVerticalForm,
                                    onInputClick = {
                                        val isRightToLeftStatus = gameViewModel.toggleIsRightToLeft()

                                        val infoText = if (isRightToLeftStatus) rtlText else ltrText
                                        quickToast.value = ToastEvent(infoText)
                                    },
                                    onProblemClick = {
                                        val isVerticalFormStatus = gameViewModel.toggleIsVerticalForm()

                                        val infoText = if (isVerticalFormStatus) verticalText else horizontalText
                                        quickToast.value = ToastEvent(infoText)
                                    }
                                )
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Every digit key follows the same rule: isRightToLeft chooses
                            // addFirstDigit over addLastDigit, and the click sound is tied to
                            // onPress while the digit is added on onClick.
                            for (i in numButtonsFirstRow) {
                                NumberButton(
                                    number = i,
                                    onClick = {
                                        if (isRightToLeft) {
                                            gameViewModel.addFirstDigit(i)
                                        } else {
                                            gameViewModel.addLastDigit(i)
                                        }
                                    },
                                    onPress = {
                                        gameViewModel.playSound(SoundType.CLICK)
                                    },
                                    size = buttonSize,
                                    fontSize = smallTextFontSize
                                )
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Fixed in both numpad layouts.
                            for (i in 4..6) {
                                NumberButton(
                                    number = i,
                                    onClick = {
                                        if (isRightToLeft){
                                            gameViewModel.addFirstDigit(i)
                                        } else {
                                            gameViewModel.addLastDigit(i)
                                        }
                                    },
                                    onPress = {
                                        gameViewModel.playSound(SoundType.CLICK)
                                    },
                                    size = buttonSize,
                                    fontSize = smallTextFontSize
                                )
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Holds whichever of 1 to 3 or 7 to 9 is not in the first row.
                            for (i in numButtonsThirdRow) {
                                NumberButton(
                                    number = i,
                                    onClick = {
                                        if (isRightToLeft){
                                            gameViewModel.addFirstDigit(i)
                                        } else {
                                            gameViewModel.addLastDigit(i)
                                        }
                                    },
                                    onPress = {
                                        gameViewModel.playSound(SoundType.CLICK)
                                    },
                                    size = buttonSize,
                                    fontSize = smallTextFontSize
                                )
                            }
                        }
                    }

                    // This row sits outside the left-to-right provider, so it follows the locale's
                    // layout direction.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Deletion follows the same direction as entry, removing the first digit
                        // in right-to-left mode and the last digit otherwise; the flag is also
                        // passed to the button itself.
                        BackspaceButton(
                            onClick = {
                                if (isRightToLeft) {
                                    gameViewModel.removeFirstDigit()
                                } else {
                                    gameViewModel.removeLastDigit()
                                }
                            },
                            onPress = {
                                gameViewModel.playSound(SoundType.CLICK)
                            },
                            iconSize = backspaceButtonWidth,
                            size = buttonSize,
                            isRightToLeft = isRightToLeft
                        )

                        // Zero uses the same direction rule as the other digit keys.
                        NumberButton(
                            number = 0,
                            onClick = {
                                if (isRightToLeft) {
                                    gameViewModel.addFirstDigit(0)
                                } else {
                                    gameViewModel.addLastDigit(0)
                                }
                            },
                            onPress = {
                                gameViewModel.playSound(SoundType.CLICK)
                            },
                            size = buttonSize,
                            fontSize = smallTextFontSize
                        )

                        // Enter is disabled while isGeneratingProblem is true.
                        val isEnterEnabled = !isGeneratingProblem
                        // The problem is added to the list before the answer is checked and
                        // counted. The state is then read from gameState.value directly, because
                        // the collected gameState is updated by a coroutine and may not yet
                        // reflect the count just changed.
                        EnterButton(
                            iconId1 = R.drawable.keyboard_double_arrow_right_24dp,
                            iconId2 = R.drawable.keyboard_tab_24dp,
                            onClick = {
                                gameViewModel.addProblemToList()

                                gameViewModel.checkAnswerAndCount()

                                val totalAnswers = gameViewModel.gameState.value.totalAnswers
                                val totalProblems = (settingsState.limit * 10f).roundToInt()
                                val isLinkGame = gameViewModel.gameState.value.isLinkGame

                                if (settingsState.isModeEnabled && totalAnswers == totalProblems) {
                                    // totalProblems rounds limit times 10, so limit 2 ends the
                                    // game when the 20th answer is counted; in time mode this
                                    // branch is never taken and Enter always moves to a new
                                    // problem.
                                    gameViewModel.endGame()

                                    if (isLinkGame) {
                                        // Open popup on statistics screen if game opens as link
                                        resultViewModel.setShowLinkGamePopUp(true)
                                    }

                                    // Cleared on every finished game before navigating, so only
                                    // this game's flags are set in the shared result view model.
                                    resultViewModel.setShowLoadedGameRecord(false)

                                    // popUpTo(0) with inclusive removes the whole back stack, so
                                    // back from statistics cannot return to the finished game, and
                                    // launchSingleTop avoids stacking a second copy.
                                    navController.navigate("statistics") {
                                        popUpTo(0) { inclusive = true }
                                        launchSingleTop = true
                                    }
                                } else {
                                    // Each answer that does not end the game is followed by a new
                                    // problem.
                                    gameViewModel.generateNewProblem()
                                }
                            },
                            iconSize = enterButtonWidth,
                            isToggled = gameState.input.isEmpty(),
                            enabled = isEnterEnabled,
                            size = buttonSize
                        )
                    }
                }
            }
        }
    )

    // Dismissing or cancelling only hides the dialog; confirming cancels the game and goes to
    // settings with the back stack cleared.
    if (showQuitPopUp) {
        PopUp(
            onDismiss = { showQuitPopUp = false },
            onClickConfirmation = {
                showQuitPopUp = false
                gameViewModel.cancelGame()
                navController.navigate("settings") {
                    // Same back stack handling as the statistics navigation, so the abandoned game
                    // cannot be reached with back.
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            },
            onClickCancel = {
                showQuitPopUp = false
            },
            titleFontSize = popUpTitleFontSize,
            textFontSize = popUpDescFontSize,
            title = stringResource(R.string.quit_game_popup_title),
            text = stringResource(R.string.quit_game_popup_description),
            confirmationText = stringResource(R.string.quit_game_popup_confirmation_text),
            cancelText = stringResource(R.string.quit_game_popup_cancel_text),
            confirmationColor = Green,
            cancelColor = Red
        )
    }
}
