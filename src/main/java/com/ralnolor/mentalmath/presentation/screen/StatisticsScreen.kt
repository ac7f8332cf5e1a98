/*
 * Shows the result of a finished or loaded game as two scrollable cards with a Done button below
 * them, and lets the player share the result as an image of the settings card together with text.
 * During layout the settings card's coordinates are stored once in a MutableState. When the player
 * shares, captureSettingsCardBitmap uses them to crop a snapshot of the whole view. shareResult
 * then writes the crop to the cache through saveBitmapToCacheAndGetUri and opens a chooser.
 * Sharing starts either from the top bar, where the text includes a link built by createLink, or
 * from the challenge pop-up that appears when the view model sets its link-game flag. Done and
 * system back both clear the back stack and go to "settings", or to "history" when the screen was
 * reached from history.
 */
package com.ralnolor.mentalmath.presentation.screen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.SettingsLinkUtil
import com.ralnolor.mentalmath.domain.statistics.GameResultInfoGenerator
import com.ralnolor.mentalmath.presentation.component.game.PopUp
import com.ralnolor.mentalmath.presentation.component.statistics.DoneButton
import com.ralnolor.mentalmath.presentation.component.statistics.ProblemsCard
import com.ralnolor.mentalmath.presentation.component.statistics.SettingsAndStatsCard
import com.ralnolor.mentalmath.presentation.component.statistics.StatisticsTopBar
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.StatisticsViewModel

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

@Composable
fun StatisticsScreen(navController: NavController) {
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current
    // The window height comes in pixels and is turned into a plain dp number, for example 2400 px
    // at density 3 gives 800.
    val screenHeightPx = LocalWindowInfo.current.containerSize.height
    val screenHeightDp = with(density) { screenHeightPx.toDp() }.value
    val coroutineScope = rememberCoroutineScope()
    // Every size scales with window height: at 800 dp this gives 72 dp of large padding and a 30.4
    // sp top bar font.
    val paddingLarge = (0.09f * screenHeightDp).dp
    val paddingMedium = (0.057f * screenHeightDp).dp
    val paddingSmall = (0.046f * screenHeightDp).dp
    val paddingTopBarSpacer = (0.038f * screenHeightDp).dp
    val paddingTopBarSpacerShort = (0.032f * screenHeightDp).dp
    val fontSizeTopBar = (0.038f * screenHeightDp).sp
    val fontSizeTopBarSmall = (0.032f * screenHeightDp).sp
    val fontSizeSmall = (0.024f * screenHeightDp).sp
    // View models are scoped to the activity so they are shared with the other screens
    val activity = LocalActivity.current as ViewModelStoreOwner
    val settingsViewModel: SettingsViewModel = hiltViewModel(activity)
    val statisticsViewModel: StatisticsViewModel = hiltViewModel(activity)
    val shareChallengeText = stringResource(R.string.share_challenge)
    // Holds the settings card's coordinates for the screenshot crop and stays null until the card
    // passes the size check below; the flag stops later layout passes from replacing it.
    val settingsCardCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val isSettingsMeasured = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val navigatedFromHistory = statisticsViewModel.navigatedFromHistory.collectAsState().value
    val showLoadedGameRecord by statisticsViewModel.showLoadedGameRecord.collectAsState()

    // Picks the loaded record when the view model asks for it, otherwise the last played game; the
    // top bar share text is built from this choice.
    val statisticsGameRecord: GameRecord =
        if (showLoadedGameRecord) {
            statisticsViewModel.loadedGameRecord.collectAsState().value
        } else {
            statisticsViewModel.lastGameRecord.collectAsState().value
        }

    Scaffold(
        topBar = {
            StatisticsTopBar(
                topBarTitle = R.string.result,
                spacerFontSize = fontSizeTopBarSmall,
                paddingAroundTopBar = paddingTopBarSpacer,
                onShareClick = {
                    coroutineScope.launch {
                        // animateScrollTo suspends until the scroll ends, so the capture runs with
                        // the card back at the top and fully drawn rather than partly scrolled
                        // out.
                        scrollState.animateScrollTo(0)
                        // Null means the card has not yet been measured with a usable size, and
                        // only the log entry follows.
                        val settingsBitmap = captureSettingsCardBitmap(view, settingsCardCoordinates)
                        if (settingsBitmap != null) {
                            // The challenge text receives the score, the seed and a link that
                            // encodes the record's settings, in that order.
                            shareResult(
                                context,
                                settingsBitmap,
                                AppLocale.format(
                                    shareChallengeText,
                                    statisticsGameRecord.activeScore,
                                    statisticsGameRecord.seed,
                                    createLink(statisticsGameRecord),
                                ),
                            )
                        } else {
                            Log.e(
                                "StatisticsScreen",
                                "Bitmap could not be captured",
                            )
                        }
                    }
                },
            )
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colorScheme.background,
        ) {
            // The inner column takes the height left after the Done button and scrolls inside it,
            // so the button stays in place however long the cards are.
            Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
                Column(
                    modifier = Modifier.verticalScroll(scrollState).fillMaxWidth().weight(1f),
                ) {
                    SettingsAndStatsCard(
                        fontSizeSmall = fontSizeTopBarSmall,
                        fontSizeMedium = fontSizeSmall,
                        paddingLarge = paddingMedium,
                        paddingMedium = paddingSmall,
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            // Remember the card position once it has a usable size, for the share screenshot
                            if (!isSettingsMeasured.value) {
                                val width = coordinates.size.width
                                val height = coordinates.size.height
                                // Layout passes where either side is 50 px or less are skipped;
                                // the first pass over that size is stored and ends the measuring.
                                if (width > 50 && height > 50) {
                                    settingsCardCoordinates.value = coordinates
                                    isSettingsMeasured.value = true
                                }
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    ProblemsCard(
                        fontSizeMedium = fontSizeSmall,
                        paddingSmall = paddingTopBarSpacerShort,
                        paddingMedium = paddingTopBarSpacer,
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                DoneButton(
                    doneButton = R.string.done,
                    onDoneClick = {
                        if (!navigatedFromHistory) {
                            settingsViewModel.loadBestGames()
                            navController.navigate("settings") {
                                popUpTo(0) { inclusive = true }
                                launchSingleTop = true
                            }
                        } else {
                            // The history flag is reset before leaving, so the next game that ends
                            // normally goes back to settings.
                            statisticsViewModel.setNavigatedFromHistory(false)
                            navController.navigate("history") {
                                popUpTo(0) { inclusive = true }
                                launchSingleTop = true
                            }
                        }
                    },
                    paddingMedium = paddingMedium,
                    paddingTop = paddingLarge,
                    textSize = fontSizeTopBar,
                    modifier = Modifier,
                )
            }
        }
    }

    // The pop-up state is read from the view model, and only the view model flag shows or hides
    // the pop-up.
    val showGamePopUp by statisticsViewModel.showLinkGamePopUp.collectAsState()
    val seedFromLink by statisticsViewModel.seedFromLink.collectAsState()
    val scoreFromLink by statisticsViewModel.scoreFromLink.collectAsState()
    // The pop-up always compares against the last played game, even when a loaded record is on
    // screen.
    val activeScore = statisticsViewModel.lastGameRecord.collectAsState().value.activeScore

    if (showGamePopUp) {
        // The generator picks the title, text, icon and tint from the player's score, the score
        // carried by the link, and the link's seed.
        val popupInfo = GameResultInfoGenerator.getGamePopUpInfo(activeScore, scoreFromLink, seedFromLink)
        val shareText: String =
            if (scoreFromLink < 0f) {
                AppLocale.format(
                    stringResource(R.string.result_share_message_waiting),
                    activeScore,
                    seedFromLink,
                )
            } else {
                AppLocale.format(
                    stringResource(R.string.result_share_message),
                    activeScore,
                    scoreFromLink,
                    seedFromLink,
                )
            }

        // Dismiss and decline both hide the pop-up, but confirming only shares and leaves it open.
        PopUp(
            onDismissRequest = {
                statisticsViewModel.setShowLinkGamePopUp(false)
            },
            onConfirmation = {
                coroutineScope.launch {
                    // Same capture sequence as the top bar share, but with the pop-up's message.
                    scrollState.animateScrollTo(0)
                    val settingsBitmap = captureSettingsCardBitmap(view, settingsCardCoordinates)
                    if (settingsBitmap != null) {
                        shareResult(context, settingsBitmap, shareText)
                    } else {
                        Log.e(
                            "StatisticsScreen",
                            "Bitmap could not be captured",
                        )
                    }
                }
            },
            onConfirmationDecline = {
                statisticsViewModel.setShowLinkGamePopUp(false)
            },
            dialogTitleFontSize = fontSizeTopBarSmall,
            dialogTextFontSize = ((0.018f * screenHeightDp).sp),
            dialogTitle = popupInfo.title,
            dialogText = popupInfo.description,
            icon = {
                Icon(
                    painter = painterResource(popupInfo.icon),
                    contentDescription = "challenge result",
                    modifier = Modifier.size((screenHeightDp * 0.1f).dp),
                    tint = popupInfo.color,
                )
            },
            confirmationText = stringResource(R.string.result_popup_confirmation_text),
            dismissText = stringResource(R.string.ok),
            confirmColor = green,
            dismissColor = green,
        )
    }

    // With no dispatcher owner this is null, no callback is registered, and back keeps its default
    // behaviour.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The callback is created once for the screen and enabled from the start. The dispatcher tries
    // the most recently added enabled callback first, so it overrides the default back navigation
    // while registered.
    DisposableEffect(Unit) {
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Mirrors the Done button, so back and Done lead to the same place.
                    if (!navigatedFromHistory) {
                        settingsViewModel.loadBestGames()
                        navController.navigate("settings") {
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                    } else {
                        statisticsViewModel.setNavigatedFromHistory(false)
                        navController.navigate("history") {
                            popUpTo(0) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                }
            }

        onBackPressedDispatcher?.addCallback(callback)

        onDispose {
            // Removing the callback on dispose keeps it from handling back presses on other
            // screens.
            callback.remove()
        }
    }
}

// Crops the settings card out of a snapshot of the whole view
private fun captureSettingsCardBitmap(
    view: View,
    coordinates: MutableState<LayoutCoordinates?>,
): Bitmap? {
    // Before the card is measured there is nothing to crop, so the caller receives null.
    val coords = coordinates.value ?: return null
    // drawToBitmap renders the whole view at its current size and requires the view to be laid out
    // already.
    val fullBitmap = view.drawToBitmap()
    // Window bounds are used directly as pixel offsets into the view's bitmap, and they match when
    // the view starts at the window's top-left corner.
    val boundsInRoot = coords.boundsInWindow()
    val left = boundsInRoot.left.toInt()
    val top = boundsInRoot.top.toInt()
    // The origin is clamped into the bitmap, so a card partly above or left of the view starts at
    // 0, for example a left of -10 becomes 0.
    val clampedLeft =
        left.coerceIn(
            0,
            fullBitmap.width,
        )
    val clampedTop =
        top.coerceIn(
            0,
            fullBitmap.height,
        )
    // Width and height are cut at the bitmap's edge: with a 1080 px bitmap, left 60 and a 1100 px
    // card, the width becomes 1020.
    val width =
        (boundsInRoot.right - boundsInRoot.left).toInt().coerceAtMost(
            fullBitmap.width - clampedLeft,
        )
    val height =
        (boundsInRoot.bottom - boundsInRoot.top).toInt().coerceAtMost(
            fullBitmap.height - clampedTop,
        )
    return Bitmap.createBitmap(
        fullBitmap,
        clampedLeft,
        clampedTop,
        width,
        height,
    )
}

private fun saveBitmapToCacheAndGetUri(
    context: Context,
    bitmap: Bitmap,
): Uri {
    // mkdirs creates the cache subfolder on first use and does nothing when it already exists.
    val imageDir = File(context.cacheDir, "images")
    imageDir.mkdirs()
    // The fixed file name means each share overwrites the previous image.
    val imageFile = File(imageDir, "shared_image.png")
    // PNG is lossless, so the quality argument has no effect; use closes the stream even if
    // compress throws.
    FileOutputStream(imageFile).use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
    // The authority must match a FileProvider declared for the app, and that provider's paths must
    // include this cache folder, or getUriForFile throws.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        imageFile,
    )
}

private fun shareResult(
    context: Context,
    bitmap: Bitmap,
    shareText: String,
) {
    // Any failure while writing the file or starting the chooser is logged here rather than passed
    // up to the coroutine.
    try {
        val uri = saveBitmapToCacheAndGetUri(context, bitmap)
        Log.d("StatisticsScreen", "Sharing result: $shareText")
        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, shareText)
                // The grant lets the app the user picks read the content URI without holding
                // storage permissions.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // Wrapping the send intent in a chooser always lets the user pick the target app.
        context.startActivity(Intent.createChooser(shareIntent, "Share Score"))
    } catch (exception: Exception) {
        Log.e("StatisticsScreen", "Error when sharing result of link-game", exception)
    }
}

/**
 * The record's settings are serialized into the s query parameter, so someone opening the link can
 * replay the same game.
 */
private fun createLink(gameRecord: GameRecord): String =
    "https://share.example/app?s=${SettingsLinkUtil.serialize(gameRecord)}"
