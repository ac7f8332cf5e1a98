/*
 * Draws the app's left slide-in menu as a Compose side sheet, with a dimming scrim,
 * swipe-to-open/close dragging, and a scrollable list of actions and setting toggles. The open
 * state comes from SettingsViewModel.isMenuOpen, and the on-screen position lives in a local
 * Animatable. A LaunchedEffect keyed on the open state animates the sheet to match that flag. A
 * drag moves the offset directly, and on release it either flips the flag, which lets that effect
 * animate, or animates back itself. Menu rows call into four ViewModels scoped to the activity,
 * plus the NavController, the notification scheduler and system intents. A second effect watches
 * settings for notification changes made while system permission is missing.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.data.notification.NotificationScheduler
import com.ralnolor.mentalmath.domain.settings.AppLocale
import com.ralnolor.mentalmath.domain.settings.NotificationMode
import com.ralnolor.mentalmath.domain.settings.ThemeMode
import com.ralnolor.mentalmath.domain.settings.ToggleOption
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.viewmodel.GameViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel
import java.security.SecureRandom
import kotlinx.coroutines.launch

/**
 * Builds the whole menu for one screen size: widths, text sizes and icon sizes are fractions of
 * screenWidth and screenHeight. navController is used only by the random game and history rows.
 */
@Composable
fun MenuSideSheet(
    screenWidth: Dp,
    screenHeight: Dp,
    navController: NavController
) {
    // The ViewModels are scoped to the hosting activity rather than to this composable, so they
    // are the same instances other screens get from that owner. This is how the menu can read and
    // change game, result and history state directly.
    val activityContext = LocalActivity.current as ViewModelStoreOwner

    // SettingsViewModel owns the menu open flag, the random-game button flag, the popup flags and
    // all persisted settings used below.
    val settingsViewModel = hiltViewModel<SettingsViewModel>(activityContext)
    val gameViewModel = hiltViewModel<GameViewModel>(activityContext)
    val resultViewModel = hiltViewModel<ResultViewModel>(activityContext)
    val historyViewModel = hiltViewModel<HistoryViewModel>(activityContext)

    // Scope for the suspend Animatable calls made from non-suspend callbacks: each drag delta and
    // the drag release.
    val coroutineScope = rememberCoroutineScope()
    // Used for toasts, permission checks, notification scheduling and the package name in the
    // language intent.
    val context = LocalContext.current
    // Converts the Dp screen width to pixels, because Animatable and IntOffset work in raw pixels.
    val density = LocalDensity.current

    // Calculate actual pixel values based on percentage widths
    val widthPx = with(density) { screenWidth.toPx() }
    // Offsets are in pixels along X; the open position is the card's natural position at the left
    // edge.
    val maxOffset = 0f // Menu is fully visible when offset is 0
    // The card is 60% of the screen wide, so moving it left by the same amount hides it exactly.
    // For example, a 1000 px screen gives a 600 px card and a minOffset of -600.
    val minOffset = -widthPx * 0.6f // Menu is off-screen dynamically based on percent
    // Animatable for smooth animations + instant drag tracking via snapTo()
    val offsetX = remember { Animatable(minOffset) } // Start with the menu hidden
    // Calculate scrim alpha based on current position
    val scrimAlpha = (offsetX.value - minOffset) * 0.38f / (maxOffset - minOffset)

    // The header text is 2% of the screen height, using the dp number as sp. For example, a screen
    // height of 800 gives 16 sp.
    val headerTextSize = (screenHeight.value * 0.02f).sp
    // Icon row height is 3.2% of the screen height, which is about 25.6 dp on an 800 dp screen. It
    // is passed as iconSize to every row.
    val menuItemHeight = screenHeight * 0.032f
    // The logo is 11% of the screen height, which is 88 dp on an 800 dp screen.
    val logoHeight = screenHeight * 0.11f

    // This is the stable open/closed flag, not the live drag position; the LaunchedEffect below is
    // keyed on it.
    val isSheetOpen by settingsViewModel.isMenuOpen.collectAsState()
    // Shared by the scrolling Column and the two fade overlays, which read its value and maxValue.
    val scrollState = rememberScrollState()
    // Set false while the open/close animation runs, so a tap on the scrim cannot toggle the menu
    // mid-animation.
    var isInteractionEnabled by remember { mutableStateOf(true) }
    // Lets the first run of the effect snap instead of animate. This way a menu that is already
    // open does not slide in when the composable first appears.
    var isFirstComposition by remember { mutableStateOf(true) }

    // While true, the random game row is disabled. The effect keyed on isSheetOpen clears it
    // again, which blocks repeated taps from starting several games.
    val isRandomGameButtonClicked by settingsViewModel.isRandomGameButtonClicked.collectAsState()

    // String needed for the reminder toast (avoids needing LocalContext.current.getString)
    val notificationToastText = stringResource(R.string.notification_toast_text)


    /**
     * Observe ViewModel state changes
     */
    LaunchedEffect(Unit) {
        // Collects settings for as long as this composable is in composition; the Unit key means
        // the collector starts once and is never restarted.
        settingsViewModel.settingsState.collect { settings ->
            if (settings.notificationModeJustChanged != null) {
                // Handles a notification mode change that needs delivery while system notification
                // permission is missing. The user is told, any scheduled work is cancelled, and
                // the change marker is cleared. The marker is reset only in this branch.
                if (settings.notificationModeJustChanged != NotificationMode.OFF && !settingsViewModel.isPermissionGranted(context)) {
                    Toast.makeText(context, context.getString(R.string.enable_system_notifications), Toast.LENGTH_LONG).show()
                    // Cancelling stops the reminder work from being queued while notifications
                    // cannot be shown.
                    NotificationScheduler.cancelNotificationWork(context)
                    // Clearing the marker prevents the same change from firing the toast again on
                    // later emissions.
                    settingsViewModel.resetNotificationModeJustChanged()
                }
            }
        }
    }

    /**
     * Observe visibility state changes and animate accordingly
     * Uses isSheetOpen (stable state) to avoid redundant animations during drag
     */
    LaunchedEffect(isSheetOpen) {
        // Picks the resting position from the flag: 0 for open, minOffset for closed.
        val targetOffset = if (isSheetOpen) maxOffset else minOffset
        // Snapping on first run places the sheet at once, because animating from the initial
        // minOffset would slide an already-open menu in.
        if (isFirstComposition) {
            offsetX.snapTo(targetOffset) // Set initial position without animation
            isFirstComposition = false
        } else {
            // Disables scrim clicks for the duration of the animation; animateTo suspends until it
            // finishes, so re-enabling after it is safe ordering.
            isInteractionEnabled = false
            // A 300 ms FastOutSlowIn tween runs from wherever the offset currently is. After a
            // partial drag, it continues from the finger's release point rather than from an end.
            offsetX.animateTo(
                targetValue = targetOffset,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing,
                ),
            )
        }
        // Runs on both paths, so interaction is enabled after the first snap as well as after each
        // animation.
        isInteractionEnabled = true

        // Re-enables the random game row every time the sheet settles after a change to its open
        // state, and on the first run.
        settingsViewModel.setIsRandomGameButtonClicked(false)
    }

    /**
     * Draggable state for swipe gestures
     */
    val draggableState = rememberDraggableState { delta ->
        // delta is the relative change since the last drag event
        val newOffset = (offsetX.value + delta).coerceIn(minOffset, maxOffset)
        // snapTo() sets exact position instantly (no animation) for 1:1 finger tracking
        // Wrapped in coroutine because it's a suspend function
        coroutineScope.launch { offsetX.snapTo(newOffset) }
    }

    // Children stack in order, so the scrim lies under the card and covers everything else on
    // screen.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        /**
         * Dark overlay background (click to close)
         */
        if (scrimAlpha > 0) {
            // Shown only when the sheet is at least partly out. alpha grows linearly from 0 when
            // hidden to 0.38 when fully open. For example, an offset of -300 with a minOffset of
            // -600 gives 300 × 0.38 / 600 = 0.19.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrimAlpha))
                    .then(
                        if (isInteractionEnabled) {
                            // A tap anywhere on the scrim toggles the menu flag, which closes it
                            // through the LaunchedEffect. indication null removes the ripple over
                            // the dimmed area.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { settingsViewModel.toggleMenuOpen() }
                            )
                        } else {
                            // While the sheet animates, the scrim keeps drawing but has no click
                            // handler.
                            Modifier
                        }
                    )
            )
        }

        // Read here in composable scope because the share intentProvider lambda is not composable
        // and cannot call stringResource itself.
        val shareNewGameText = stringResource(R.string.share_new_game)

        /**
         * Menu content (slides horizontally)
         */
        // LEFT side menu
        Card(
            modifier = Modifier
                .fillMaxHeight()
                .width(screenWidth * 0.6f)
                .offset { IntOffset(offsetX.value.toInt(), 0) }
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    onDragStopped = {
                        coroutineScope.launch {
                            // Settle the sheet on the nearer side once the finger is lifted
                            val shouldBeOpen = offsetX.value > minOffset / 2
                            if (shouldBeOpen != settingsViewModel.isMenuOpen.value) {
                                settingsViewModel.toggleMenuOpen()
                            } else {
                                offsetX.animateTo(
                                    targetValue = if (shouldBeOpen) maxOffset else minOffset,
                                    animationSpec = tween(
                                        durationMillis = 300,
                                        easing = FastOutSlowInEasing,
                                    ),
                                )
                            }
                        }
                    }
                ),
            shape = RoundedCornerShape(0.dp), // Sharp edges for full-screen surface extension
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
        ) {
            /**
             * Menu items column
             */
            Box {
                // Rows scroll vertically when they exceed the screen height. The enclosing Box
                // lets the fade overlays sit on top of the Column's edges.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    /**
                     * App Logo
                     */
                    LogoRow(
                        size = logoHeight,
                        imageId = R.drawable.mental_math,
                        intentProvider = {
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://code.example/app/releases/tag/v27".toUri()
                            )
                        },
                        text = " v27",
                        errorMessage = stringResource(R.string.no_browser)
                    )

                    /**
                     * Share current game
                     */
                    IntentRow(
                        iconResId = R.drawable.swords_24dp,
                        contentDescription = "Share Game",
                        text = stringResource(R.string.share_game),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        intentProvider = {
                            Intent.createChooser(
                                Intent(Intent.ACTION_SEND).apply {
                                    // Plain-text ACTION_SEND wrapped in a chooser, so the user
                                    // picks the target app each time.
                                    type = "text/plain"

                                    // Draw until the seed is non-negative
                                    var seed: Long
                                    // SecureRandom.nextLong is negative about half the time, so
                                    // this loop averages two draws. It yields a seed in
                                    // 0..Long.MAX_VALUE.
                                    do {
                                        // A new seed is drawn each time the provider is called, so
                                        // each share gives a different game.
                                        seed = SecureRandom().nextLong()
                                    } while (seed < 0)
                                    // The seed is turned into a link by the ViewModel, and the
                                    // formatted share text contains both the seed number and that
                                    // link.
                                    val link = settingsViewModel.generateSeedLink(seed)
                                    // shareNewGameText is a format string that takes the seed and
                                    // the link as its two arguments.
                                    val shareText = AppLocale.format(shareNewGameText, seed, link)
                                    // Debug log of the exact text being shared, tagged
                                    // SettingsScreen.
                                    Log.d("SettingsScreen", "Sharing seed game: $shareText")
                                    // The text goes in EXTRA_TEXT, which plain-text share targets
                                    // read.
                                    putExtra(Intent.EXTRA_TEXT, shareText)
                                },
                                "Share Game"
                            )
                        },
                        errorMessage = stringResource(R.string.no_share),
                        isEnabled = settingsViewModel.isAnyOperationEnabled()
                    )

                    /**
                     * Generate new random game
                     */
                    ActionRow(
                        iconResId = R.drawable.casino_24dp,
                        contentDescription = "Random Game",
                        text = stringResource(R.string.random_game),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        onClick = {
                            settingsViewModel.setIsRandomGameButtonClicked(true)
                            // Reset everything to ensure clean state regardless of user choice
                            resultViewModel.setShowLinkGamePopUp(false)
                            gameViewModel.reset()
                            settingsViewModel.applyRandomSettings()
                            gameViewModel.setSettings(settingsViewModel.settingsState.value)
                            navController.navigate("game") {
                                // Pops back to destination id 0 inclusively before pushing game,
                                // which clears the back stack so Back does not return to the
                                // earlier screens.
                                popUpTo(0) { inclusive = true }
                                // Keeps a second game entry from stacking on top if game is
                                // already at the top.
                                launchSingleTop = true
                            }
                            // Draw until the seed is non-negative
                            var seed: Long
                            do {
                                // Same non-negative seed draw as in sharing. startGame runs last,
                                // after reset, applyRandomSettings and setSettings. The seeded
                                // game therefore uses the settings snapshot taken right after
                                // randomizing.
                                seed = SecureRandom().nextLong()
                            } while (seed < 0)
                            gameViewModel.startGame(seed)
                        },
                        isEnabled = isRandomGameButtonClicked == false
                    )

                    /**
                     * Game history navigation
                     */
                    ActionRow(
                        iconResId = R.drawable.history_24dp,
                        contentDescription = "History",
                        text = stringResource(R.string.history),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        onClick = {
                            historyViewModel.loadAllGames()
                            navController.navigate("history") {
                                // loadAllGames is called before navigating, so the history
                                // screen's data load starts as it opens; the back stack is cleared
                                // as for the game route.
                                popUpTo(0) { inclusive = true }
                                launchSingleTop = true
                            }
                        },
                    )

                    /**
                     * Notification Mode
                     */
                    val notificationSettings by settingsViewModel.settingsState.collectAsState()
                    // settingsState is collected again for each toggle section below. Each copy
                    // reads the same flow, and this one supplies the current notification mode.
                    val notificationMode = notificationSettings.notificationMode
                    // Each ToggleOption pairs a value with its icon and label resources. All
                    // enabled modes share the active bell icon and differ only by label.
                    val notificationOptions = listOf(
                        ToggleOption(
                            NotificationMode.OFF,
                            R.drawable.notifications_off_24dp,
                            R.string.reminder_off
                        ),
                        ToggleOption(
                            NotificationMode.DAILY,
                            R.drawable.notifications_active_24dp,
                            R.string.daily_reminder
                        ),
                        ToggleOption(
                            NotificationMode.THREEDAILY,
                            R.drawable.notifications_active_24dp,
                            R.string.every_three_days
                        ),
                        ToggleOption(
                            NotificationMode.WEEKLY,
                            R.drawable.notifications_active_24dp,
                            R.string.weekly_reminder
                        )
                    )
                    // onValueChange receives a NotificationMode. If that mode would send reminders
                    // and permission is missing, the setting is not saved and the permission popup
                    // is requested instead.
                    CycleToggleRow(
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        currentValue = notificationMode,
                        options = notificationOptions,
                        onValueChange = {
                            if (it != NotificationMode.OFF && !settingsViewModel.isPermissionGranted(context)) {
                                // Only the popup flag changes here, so notificationMode keeps its
                                // old value.
                                settingsViewModel.setShowNotificationPermissionPopUp(true)
                            } else {
                                // The mode is saved before scheduling, and the same value is
                                // passed to the scheduler and to calculateAnchorTime. This
                                // includes OFF.
                                settingsViewModel.setNotificationMode(it)
                                // calculateAnchorTime derives the start time from the chosen mode,
                                // and that time goes to scheduleNotificationWork as its third
                                // argument.
                                NotificationScheduler.scheduleNotificationWork(
                                    context,
                                    it,
                                    NotificationScheduler.calculateAnchorTime(it)
                                )
                                // The reminder toast is shown only when DAILY is chosen; the other
                                // modes save and schedule silently.
                                if (it == NotificationMode.DAILY) {
                                    Toast.makeText(
                                        context,
                                        notificationToastText,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    )

                    /**
                     * Form toggle button
                     */
                    val formSettings by settingsViewModel.settingsState.collectAsState()
                    // Chooses between the vertical and horizontal form layouts by the saved
                    // boolean.
                    val isVerticalFormDefault = formSettings.isVerticalFormDefault
                    val formOptions = listOf(
                        ToggleOption(
                            true,
                            R.drawable.vertical_layout_24dp,
                            R.string.vertical
                        ),
                        ToggleOption(
                            false,
                            R.drawable.horizontal_layout_24dp,
                            R.string.horizontal
                        )
                    )
                    // The callback ignores the value it is passed and calls toggleForm instead.
                    // This matches a two-option list, where any change flips the flag.
                    CycleToggleRow(
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        currentValue = isVerticalFormDefault,
                        options = formOptions,
                        onValueChange = { settingsViewModel.toggleForm() }
                    )

                    /**
                     * Layout toggle button
                     */
                    val layoutSettings by settingsViewModel.settingsState.collectAsState()
                    // isVertical here holds isNumpadDefault: true shows the number pad option,
                    // false the phone pad option. Both options use the same dialpad icon.
                    val isVertical = layoutSettings.isNumpadDefault
                    val layoutOptions = listOf(
                        ToggleOption(
                            true,
                            R.drawable.dialpad_24dp,
                            R.string.number_pad
                        ),
                        ToggleOption(
                            false,
                            R.drawable.dialpad_24dp,
                            R.string.phone_pad
                        )
                    )
                    // As with the form row, the value is ignored and toggleInputLayout flips the
                    // saved flag.
                    CycleToggleRow(
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        currentValue = isVertical,
                        options = layoutOptions,
                        onValueChange = { settingsViewModel.toggleInputLayout() }
                    )

                    /**
                     * Input Type toggle button
                     */
                    val methodSettings by settingsViewModel.settingsState.collectAsState()
                    // true means right-to-left input entry, false left-to-right, each with its own
                    // icon.
                    val isRightToLeftDefault = methodSettings.isRightToLeftDefault
                    val methodOptions = listOf(
                        ToggleOption(
                            true,
                            R.drawable.right_to_left_24dp,
                            R.string.right_to_left
                        ),
                        ToggleOption(
                            false,
                            R.drawable.left_to_right_24dp,
                            R.string.left_to_right
                        )
                    )
                    // toggleInputMethod flips the flag, and the value from the row is unused.
                    CycleToggleRow(
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        currentValue = isRightToLeftDefault,
                        options = methodOptions,
                        onValueChange = { settingsViewModel.toggleInputMethod() }
                    )

                    /**
                     * Theme mode toggle button
                     */
                    val themeSettings by settingsViewModel.settingsState.collectAsState()
                    // Unlike the boolean rows, the theme has three states, so the chosen ThemeMode
                    // is passed on as is.
                    val themeMode = themeSettings.themeMode
                    val themeOptions = listOf(
                        ToggleOption(
                            ThemeMode.DARK,
                            R.drawable.dark_mode_24dp,
                            R.string.dark_mode
                        ),
                        ToggleOption(
                            ThemeMode.LIGHT,
                            R.drawable.light_mode_24dp,
                            R.string.light_mode
                        ),
                        ToggleOption(
                            ThemeMode.SYSTEM,
                            R.drawable.dark_light_mode_24dp,
                            R.string.system_mode
                        )
                    )
                    // setThemeMode receives the exact mode chosen: DARK, LIGHT or SYSTEM.
                    CycleToggleRow(
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        currentValue = themeMode,
                        options = themeOptions,
                        onValueChange = { settingsViewModel.setThemeMode(it) }
                    )

                    /**
                     * Language settings button
                     */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Settings.ACTION_APP_LOCALE_SETTINGS exists only from API 33 (TIRAMISU),
                        // so on older devices the language row is not composed at all.
                        IntentRow(
                            iconResId = R.drawable.translate_24dp,
                            contentDescription = "Language",
                            text = stringResource(R.string.language),
                            fontSize = headerTextSize,
                            iconSize = menuItemHeight,
                            intentProvider = {
                                Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                                    // A package: URI built from this app's package name, so the
                                    // system opens the language page for this app.
                                    data = Uri.fromParts("package", context.packageName, null)
                                }
                            },
                            errorMessage = stringResource(R.string.unknown_error)
                        )
                    }

                    /**
                     * About button
                     */
                    IntentRow(
                        iconResId = R.drawable.info_24dp,
                        contentDescription = "About",
                        text = stringResource(R.string.about),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        intentProvider = {
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://app-site.example".toUri()
                            )
                        },
                        errorMessage = stringResource(R.string.no_browser)
                    )

                    /**
                     * Send Feedback button
                     */
                    IntentRow(
                        iconResId = R.drawable.feedback_24dp,
                        contentDescription = "Feedback",
                        text = stringResource(R.string.feedback),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        intentProvider = {
                            Intent(Intent.ACTION_SEND).apply {
                                // The selector limits the choice of handler to apps that handle
                                // mailto: through ACTION_SENDTO. The outer ACTION_SEND carries the
                                // extras.
                                selector = Intent(Intent.ACTION_SENDTO, "mailto:".toUri())
                                // EXTRA_EMAIL takes an array of recipients; here it has one entry.
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app-mail.example"))
                                // Prefills the mail subject line.
                                putExtra(Intent.EXTRA_SUBJECT, "Mental Math: Feedback")
                            }
                        },
                        errorMessage = stringResource(R.string.no_mail)
                    )

                    /**
                     * Recommend App button
                     */
                    IntentRow(
                        iconResId = R.drawable.thumb_up_24dp,
                        contentDescription = "Recommend",
                        text = stringResource(R.string.recommend),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        intentProvider = {
                            "market://details?id=com.ralnolor.mentalmath".toUri().let {
                                // A market: URI with this app's package id opens its store listing
                                // in whatever app handles that scheme. no_app_store is the
                                // errorMessage given for this row.
                                Intent(Intent.ACTION_VIEW, it)
                            }
                        },
                        errorMessage = stringResource(R.string.no_app_store)
                    )

                    /**
                     * Support Me button
                     */
                    IntentRow(
                        iconResId = R.drawable.volunteer_activism_24dp,
                        contentDescription = "Donate",
                        text = stringResource(R.string.donate),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        intentProvider = {
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://donate.example/app".toUri()
                            )
                        },
                        errorMessage = stringResource(R.string.no_browser)
                    )

                    /*** Spacer between content and reset button */
                    Spacer(modifier = Modifier.height(16.dp))

                    /**
                     * App reset button
                     */
                    ActionRow(
                        iconResId = R.drawable.delete_24dp,
                        contentDescription = "Reset",
                        text = stringResource(R.string.reset_app),
                        fontSize = headerTextSize,
                        iconSize = menuItemHeight,
                        onClick = { settingsViewModel.setShowResetPopUp(true) },
                        color = red
                    )

                    // Add bottom padding so the fade effect does not cover the button
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Top Fade Overlay (only visible when scrolled)
                val showTopFade by remember { derivedStateOf { scrollState.value > 0 } }
                // derivedStateOf makes the fade recompose only when the boolean flips, not on
                // every scroll pixel. The top fade is 32 dp and shows once scrolled past 0.
                ScrollFade(
                    visible = showTopFade,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(32.dp)
                )

                // Bottom Fade Overlay (only visible when not at the end)
                val showBottomFade by remember { derivedStateOf { scrollState.value < scrollState.maxValue } }
                // The bottom fade is 64 dp, reversed, and shows until the scroll reaches maxValue.
                // The 12 dp spacer at the end of the Column keeps it from covering the reset row.
                ScrollFade(
                    visible = showBottomFade,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(64.dp),
                    reverse = true
                )
            }
        }
    }
}
