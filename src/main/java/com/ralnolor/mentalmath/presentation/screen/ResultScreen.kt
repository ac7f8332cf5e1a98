/*
 * Shows the result of a finished or stored game and lets the player share a cropped screenshot of
 * the summary card with a message. StatisticsScreen reads the record to show from the
 * activity-scoped ResultViewModel, and a layout callback saves the summary card's coordinates once
 * into shared state. Both share paths, the top bar action and the challenge popup's confirm
 * button, run the same steps in order: scroll to the top, draw the whole view to a bitmap, crop it
 * to those coordinates, save it as a PNG in the cache and open a chooser through a FileProvider
 * URI. The Done button and the system back press both go through navigateBack, which clears the
 * back stack and opens history or settings.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.ralnolor.mentalmath.domain.result.GameResultInfoGenerator
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.SettingsLinkUtil
import com.ralnolor.mentalmath.presentation.component.game.PopUp
import com.ralnolor.mentalmath.presentation.component.history.HistoryDoneButton
import com.ralnolor.mentalmath.presentation.component.result.StatisticsTopBar
import com.ralnolor.mentalmath.presentation.component.result.problems.ProblemsCard
import com.ralnolor.mentalmath.presentation.component.result.summary.SummaryCard
import com.ralnolor.mentalmath.presentation.component.result.summary.formatScore
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

@Composable
fun StatisticsScreen(
    navController: NavController
) {
    val context = LocalContext.current
    val view = LocalView.current

    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // Container height in dp as a plain float; every size below scales from it, e.g. an 800 dp
    // window gives paddingA 72 dp and paragraphFontSizeASp 30.4 sp.
    val screenHeight = with(density) { windowInfo.containerSize.height.toDp() }.value

    val paddingA = (screenHeight * 0.09f).dp
    val paddingB = (screenHeight * 0.057f).dp
    val paddingC = (screenHeight * 0.046f).dp

    val paragraphFontSizeADp = (screenHeight * 0.038f).dp
    val paragraphFontSizeBDp = (screenHeight * 0.032f).dp
    // The same factors are reused as sp so the text follows the window height while still
    // honouring the user's font scale.
    val paragraphFontSizeASp = (screenHeight * 0.038f).sp
    val paragraphFontSizeBSp = (screenHeight * 0.032f).sp
    val paragraphFontSizeCSp = (screenHeight * 0.024f).sp

    val scope = rememberCoroutineScope()
    // View models come from the activity's store, so this screen shares its ResultViewModel with
    // other screens using the same owner; the cast throws if there is no activity or it is not a
    // ViewModelStoreOwner.
    val owner = LocalActivity.current as ViewModelStoreOwner
    val settingsViewModel: SettingsViewModel = hiltViewModel(owner)
    val viewModel: ResultViewModel = hiltViewModel(owner)

    val shareText = stringResource(R.string.share_challenge)
    // Null until the summary card has been laid out; while null, captureSettingsCardBitmap returns
    // null and sharing only logs an error.
    val settingsCardCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Latch set once valid coordinates are stored, so later relayouts and scrolling do not replace
    // them.
    val isBounded = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()

    val cameFromHistory by viewModel.navigatedFromHistory.collectAsState()
    val isViewingHistory by viewModel.showLoadedGameRecord.collectAsState()
    // The flag picks which flow is collected, so toggling it switches between the loaded history
    // record and the last played one.
    val currentRecord =
        if (isViewingHistory) viewModel.loadedGameRecord.collectAsState().value
        else viewModel.lastGameRecord.collectAsState().value

    val showLinkBattlePopUp by viewModel.showLinkGamePopUp.collectAsState()
    val challengeSeed by viewModel.seedFromLink.collectAsState()
    val challengeScore by viewModel.scoreFromLink.collectAsState()
    // Always the last played game's score, even while a history record is shown; the challenge
    // popup compares against this value.
    val userScore = viewModel.lastGameRecord.collectAsState().value.activeScore

    Scaffold(
        topBar = {
            StatisticsTopBar(
                R.string.result,
                paragraphFontSizeBSp,
                paragraphFontSizeADp
            ) {
                scope.launch {
                    // Scrolling back to the top first keeps the summary card inside the visible
                    // view, since the bitmap is cropped from what is drawn on screen;
                    // animateScrollTo suspends until the scroll ends.
                    scrollState.animateScrollTo(0)
                    val imageBitmap = captureSettingsCardBitmap(
                        view,
                        settingsCardCoordinates
                    )
                    if (imageBitmap != null) {

                        // Arguments fill the share template in order: formatted score, game seed,
                        // then a link that carries the serialized record.
                        val formattedText = AppLocale.format(
                            shareText,
                            formatScore(currentRecord.activeScore),
                            currentRecord.seed,
                            createLink(currentRecord)
                        )
                        shareResult(context, imageBitmap, formattedText)

                    } else {
                        Log.e("StatisticsScreen", "Bitmap could not be captured")
                    }
                }
            }
        },
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
            ) {
                // Weight 1f gives the scrolling content all height left over, which keeps the Done
                // button pinned below it instead of scrolling away.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    SummaryCard(
                        scoreFontSize = paragraphFontSizeBSp,
                        statsFontSize = paragraphFontSizeCSp,
                        scoreIconSize = paddingB,
                        statsIconSize = paddingC,
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            // Keep the first coordinates of a card that has actually been laid out
                            if (!isBounded.value) {
                                val bounds = coordinates.size
                                // Sizes of 50 px or less are ignored, so coordinates from a card
                                // that is not yet measured are not stored.
                                if (bounds.width > 50 && bounds.height > 50) {
                                    settingsCardCoordinates.value = coordinates
                                    isBounded.value = true
                                }
                            }
                        }
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    ProblemsCard(
                        fontSizeSmallSp = paragraphFontSizeCSp,
                        fontSizeNormalDp = paragraphFontSizeBDp,
                        fontSizeHeadingDp = paragraphFontSizeADp,
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                HistoryDoneButton(
                    R.string.done,
                    { navigateBack(cameFromHistory, viewModel, navController) },
                    paddingB,
                    paddingA,
                    paragraphFontSizeASp,
                    Modifier
                )

            }
        }
    }

    if (showLinkBattlePopUp) {

        val activeScore = userScore

        val infoBox = GameResultInfoGenerator.getGamePopUpInfo(
            currentScore = activeScore,
            linkScore = challengeScore,
            seed = challengeSeed
        )

        // A negative challenge score selects the waiting message, which takes only the user's
        // score and the seed; otherwise both scores are formatted.
        val message = if (challengeScore < 0f) {
            AppLocale.format(
                stringResource(R.string.result_share_message_waiting),
                formatScore(activeScore),
                challengeSeed
            )
        } else {
            AppLocale.format(
                stringResource(R.string.result_share_message),
                formatScore(activeScore),
                formatScore(challengeScore),
                challengeSeed
            )
        }

        // Dismiss and Cancel both clear the popup flag, while Confirm only shares and leaves the
        // popup showing.
        PopUp(
            onDismiss = { viewModel.setShowLinkGamePopUp(false) },
            onClickConfirmation = {
                scope.launch {
                    scrollState.animateScrollTo(0)
                    val imageBitmap = captureSettingsCardBitmap(
                        view,
                        settingsCardCoordinates
                    )
                    if (imageBitmap != null) {
                        shareResult(context, imageBitmap, message)
                    } else {
                        Log.e("StatisticsScreen", "Bitmap could not be captured")
                    }
                }
            },
            onClickCancel = { viewModel.setShowLinkGamePopUp(false) },
            titleFontSize = paragraphFontSizeBSp,
            textFontSize = (screenHeight * 0.018f).sp,
            title = infoBox.title,
            text = infoBox.description,
            confirmationText = stringResource(R.string.result_popup_confirmation_text),
            cancelText = stringResource(R.string.ok),
            confirmationColor = green,
            cancelColor = green,
            icon = {
                Icon(
                    painter = painterResource(infoBox.icon),
                    contentDescription = "challenge result",
                    modifier = Modifier.size((screenHeight * 0.1f).dp) ,
                    tint = infoBox.color
                )
            }
        )
    }

    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on Unit, so the callback is added once and removed when the screen leaves composition;
    // it uses the cameFromHistory value read during the first composition. With no dispatcher
    // owner nothing is registered.
    DisposableEffect(Unit) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack(cameFromHistory, viewModel, navController)
            }
        }

        dispatcher?.addCallback(callback)

        onDispose {
            callback.remove()
        }
    }
}

internal fun captureSettingsCardBitmap(
    view: View,
    settingsCardCoordinates: MutableState<LayoutCoordinates?>
): Bitmap? {
    // No stored coordinates means the card has not been laid out yet, so there is nothing to crop.
    val coordinates = settingsCardCoordinates.value ?: return null
    val fullBitmap = view.drawToBitmap()


    // Window bounds are used as bitmap pixels, so the crop assumes the view starts at the window
    // origin.
    val bounds = coordinates.boundsInWindow()
    // The origin is clamped into the bitmap and the size capped at what remains, e.g. left 60 and
    // right 1020 on a 1080 px wide bitmap gives width 960, and left −10 becomes 0.
    val left = bounds.left.toInt().coerceIn(0, fullBitmap.width)
    val top = bounds.top.toInt().coerceIn(0, fullBitmap.height)
    val width = (bounds.right - bounds.left).toInt().coerceAtMost(fullBitmap.width - left)
    val height = (bounds.bottom - bounds.top).toInt().coerceAtMost(fullBitmap.height - top)

    return Bitmap.createBitmap(fullBitmap, left, top, width, height)
}

/**
 * Writes to one fixed file name, so each share overwrites the previous image.
 */
private fun saveBitmapToCacheAndGetUri(context: Context, bitmap: Bitmap): Uri {
    val cachePath = File(context.cacheDir, "images")
    cachePath.mkdirs()
    val file = File(cachePath, "shared_image.png")
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    // The authority must match a FileProvider declared for this cache folder, otherwise
    // getUriForFile throws; the exception is caught in shareResult.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file
    )
}

/**
 * Saving, URI creation and starting the chooser all sit inside one try, so any failure is only
 * logged and the user sees no share sheet.
 */
internal fun shareResult(context: Context, imageBitmap: Bitmap, message: String) {
    try {
        val uri = saveBitmapToCacheAndGetUri(context, imageBitmap)

        Log.d("StatisticsScreen", "Sharing result: $message")

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, message)
            // Lets the receiving app read the content URI without any storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(
            Intent.createChooser(sendIntent, "Share Score")
        )
    } catch (e: Exception) {
        Log.e("StatisticsScreen", "Error when sharing result of link-game", e)
    }
}

/**
 * The whole record is serialized into the s query parameter, so the receiving side can rebuild the
 * game from the link.
 */
private fun createLink(currentRecord: GameRecord) =
    "https://share.example/app?s=${SettingsLinkUtil.serialize(currentRecord)}"

/**
 * Both branches clear the entire back stack with popUpTo(0) inclusive, so the target becomes the
 * only entry and pressing back there leaves the app rather than returning here. The history path
 * resets the flag first, so the next result screen returns to settings unless the flag is set
 * again.
 */
private inline fun navigateBack(
    cameFromHistory: Boolean,
    viewModel: ResultViewModel,
    navController: NavController
) {
    if (cameFromHistory) {
        viewModel.setNavigatedFromHistory(false)
        navController.navigate("history") {
            popUpTo(0) { inclusive = true }
            launchSingleTop = true
        }
    } else {
        navController.navigate("settings") {
            popUpTo(0) { inclusive = true }
            launchSingleTop = true
        }
    }
}
