package com.ralnolor.mentalmath.presentation.component.settings.score

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.yellow
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Side sheet that displays high scores and provides navigation to view game statistics.
 * Slides in from the right edge of the screen.
 *
 * @param screenWidth The width of the screen, used to calculate sheet dimensions.
 * @param screenHeight The height of the screen, used to calculate responsive font sizes.
 * @param navController Navigation controller for navigating to the statistics screen.
 */
@Composable
fun ScoreSideSheet(screenWidth: Dp,
                   screenHeight: Dp,
                   navController: NavController) {

    // Both view models are scoped to the activity, so this sheet shares their instances with other
    // screens using the same owner. The cast throws if there is no current activity or it is not a
    // ViewModelStoreOwner.
    val activity = LocalActivity.current as ViewModelStoreOwner
    val resultViewModel = hiltViewModel<ResultViewModel>(activity)
    val settingsViewModel = hiltViewModel<SettingsViewModel>(activity)
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Converts the screen width from Dp to pixels for offset calculations.
    val paramFinalValuePx = with(density) { screenWidth.toPx() }

    // Tracks if the sheet is being rendered for the first time.
    var isFirstRender by remember { mutableStateOf(true) }

    // Precises boundary values.
    val minValue = paramFinalValuePx * 0.5f  // 50% open
    // The card's x offset equals this value, so the closed position puts its left edge at the
    // screen's right edge. With a screen width of 800px, open is 400px and closed is 800px, so the
    // half-width card fills the right half when open.
    val maxValue = paramFinalValuePx  // Fully closed

    val initialValue = maxValue
    // Created once and starts at the closed position. Later width changes move minValue and
    // maxValue but not this start value.
    val paramValue = remember { Animatable(initialValue) }

    // Calculates the alpha (opacity) for the background scrim.
    // Alpha is normalized to the range [0f, 1f].
    val alpha = 1f - (paramValue.value - minValue) / (paramFinalValuePx - minValue)
    val maxAlpha = 0.38f
    // Scales the scrim from 0 when closed to 0.38 when fully open. With open 400px and closed
    // 800px, a value of 600px gives alpha 0.5 and scrim 0.19.
    val paramAlphaValue = alpha * maxAlpha

    // Pre-calculates responsive font sizes based on screen height.
    val fontSizeTitle = (screenHeight.value * 0.031f).sp
    // With a screen height of 800dp, the title is 24.8sp and the content is 16sp.
    val fontSizeContent = (screenHeight.value * 0.02f).sp

    // Reacts to isSheetOpen changes and animates the sheet open or closed.
    // Gets initiated by the toggleScoreOpen() function.
    val isSheetOpen by settingsViewModel.isScoreOpen.collectAsState()

    // Prevents user interaction with the scrim while the sheet is animating.
    // Used for touch disabling.
    var isInteractionEnabled by remember { mutableStateOf(true) }

    LaunchedEffect(isSheetOpen) {
        val targetValue = if (isSheetOpen) minValue else maxValue

        // On the first run the sheet jumps to its state without animating, so an already open
        // sheet does not slide in when it enters composition.
        if (isFirstRender) {
            paramValue.snapTo(targetValue) // Instantly sets position.
            isFirstRender = false
        } else {
            isInteractionEnabled = false
            paramValue.animateTo(
                targetValue = targetValue,
                // Define duration
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                )
            )
        }
        // Reached after both the snap and a completed animation, so the scrim becomes clickable
        // again.
        isInteractionEnabled = true

        // Resets flag so that after the score sheet got closed the score can get clicked again.
        settingsViewModel.setIsScoreClicked(false)
    }

    // Main container - a Box is used to overlay the drawer on top of the main content.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Background scrim - only rendered when alpha is greater than 0 for performance.
        if (paramAlphaValue > 0f) {
            // Creates the touch overlay modifier conditionally.
            val overlayModifier = if (isInteractionEnabled) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Closing goes through the view model, so the LaunchedEffect performs the
                    // animation and isScoreOpen stays the source of truth.
                    settingsViewModel.toggleScoreOpen()
                }
            } else {
                Modifier
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = paramAlphaValue))
                    .then(overlayModifier)
            )
        }

        val state = rememberDraggableState { delta ->
            val newValue = paramValue.value + delta
            // Drags past the open or closed positions stop at the bounds.
            val boundedValue = newValue.coerceIn(minValue, maxValue)
            // The drag callback is not suspending, so snapTo is launched in a coroutine.
            coroutineScope.launch {
                paramValue.snapTo(boundedValue)
            }
        }

        // The actual drawer card that slides in from the right edge.
        Card(
            modifier = Modifier
                .fillMaxHeight()
                .width(screenWidth * 0.5f)
                .offset { IntOffset(paramValue.value.toInt(), 0) }
                .draggable(
                    state = state,
                    orientation = Orientation.Horizontal,
                    // After releasing the swipe, calculates where score sheet should go.
                    onDragStopped = {
                        coroutineScope.launch {
                            // If dragged less than 20% of the sheet width, return to opened position.
                            // If dragged more than 20%, close the sheet.
                            val threshold = minValue + (maxValue - minValue) * 0.2f

                            // With open 400px and closed 800px, the threshold is 480px, so a drag
                            // more than 80px to the right closes the sheet. The 20% is measured
                            // against maxValue - minValue, which equals the card's width.
                            if (paramValue.value > threshold) {
                                // Closes the sheet.
                                settingsViewModel.toggleScoreOpen()
                            } else {
                                // Returns to opened position.
                                paramValue.animateTo(minValue)
                            }
                        }
                    }
                ),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )

        ) { // Content shown when Score sheet is opened.

            val hasGamesWithScore = settingsViewModel.hasGamesWithScore.collectAsState().value
            val lastGameRecord = resultViewModel.lastGameRecord.collectAsState().value
            // The last played game's id goes to ScoreList as the selected record id.
            val selectedGameRecordId = lastGameRecord.id

            Column(modifier = Modifier
                .fillMaxSize()
            ) {
                Spacer(modifier = Modifier
                    .height(16.dp)
                )
                // Without any scored game, the sheet shows only the top spacer.
                if (hasGamesWithScore) {
                    Row(horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 8.dp,
                                end = 12.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painter = painterResource(id = R.drawable.star_24dp),
                            contentDescription = "Star",
                            tint = yellow,
                            modifier = Modifier.size(70.dp)
                        )

                        Text(text = stringResource(R.string.top_ten_scores),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = fontSizeTitle,
                            textAlign = TextAlign.Start
                        )
                    } 
                    
                    Spacer(modifier = Modifier
                        .height(16.dp))
                    
                    // After clicking the score view needs to not being reclickable until the opened
                    // statistics list in the navigation has closed view model restores the score view.
                    val isScoreReclickable = !settingsViewModel.isScoreClicked.collectAsState().value
                    // isEnabled stays false after an item click until the next open or close
                    // resets isScoreClicked, which blocks a second navigation from repeated taps.
                    val bestGameScores = settingsViewModel.bestGameScores.collectAsState().value
                    // This call initiates the score list.
                    ScoreList(
                        bestGameScores,
                        fontSizeContent,
                        selectedGameRecordId,
                        onClick = { gameRecord ->
                            settingsViewModel.setIsScoreClicked(true)
                            // Updates param of view model instance, that gets send to StatisticsScreen.
                            resultViewModel.setLoadedGameRecord(gameRecord.id)
                            resultViewModel.setShowLoadedGameRecord(true)
                            // Making sure the link game pop-up gets hidden.
                            resultViewModel.setShowLinkGamePopUp(false)
                            navController.navigate("statistics") {
                                // popUpTo(0) with inclusive removes every back stack entry, so
                                // statistics becomes the only destination. launchSingleTop avoids
                                // stacking a duplicate statistics entry. The view model fields
                                // above are set before navigating, so the shared instance already
                                // holds them when the destination reads them.
                                popUpTo(0) { inclusive = true } // Removes all old destinations included start -> navigates to "statistics" screen with fresh backstack
                                launchSingleTop = true
                            }
                        },
                        isEnabled = isScoreReclickable
                    )
                }
            }
        }
    }
}
