/*
 * Shows a scrollable, sortable list of past game records and lets the user open one on the
 * statistics screen or go back to settings. HistoryScreen gets a history view model and a result
 * view model, both scoped to the hosting activity. The sort mode and a clicked flag flow from the
 * history view model's state into the top bar and the entries card. An entry tap writes the chosen
 * record into the result view model before navigating, so the statistics destination can read it
 * from the same activity-scoped instance. Sizes are derived from the window height.
 */
package com.ralnolor.mentalmath.presentation.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.component.history.HistoryDoneButton
import com.ralnolor.mentalmath.presentation.component.history.HistoryEntriesCard
import com.ralnolor.mentalmath.presentation.component.history.HistoryHeadCard
import com.ralnolor.mentalmath.presentation.component.history.HistoryTopBar
import com.ralnolor.mentalmath.presentation.viewmodel.HistoryViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel

@Composable
fun HistoryScreen(navController: NavController) {

    // Both view models come from the activity's store rather than this back stack entry, so other
    // destinations that ask the activity for ResultViewModel get the instance filled here. The
    // cast throws if there is no activity or it is not a ViewModelStoreOwner.
    val res_owner         = LocalActivity.current as ViewModelStoreOwner
    val res_viewModel     = hiltViewModel<HistoryViewModel>(res_owner)
    val result_viewModel  = hiltViewModel<ResultViewModel>(res_owner)


    // Sizes scale with the window height in dp
    val screen_height_dp = with(LocalDensity.current) {
        // containerSize is in pixels; toDp converts it and value takes the raw float. For an 800
        // dp window: scaledSize 30.4, roundedCorner 72 dp, doneButtonHeight 45.6 dp, topBarTitle
        // 25.6 sp.
        LocalWindowInfo.current.containerSize.height.toDp().value
    }
    // The same number is reused as dp for icon sizes and as sp for the done button text.
    val scaledSize       = 0.038f * screen_height_dp
    val smallPadding     = scaledSize.dp
    val roundedCorner    = (0.090f * screen_height_dp).dp
    val doneButtonHeight = (0.057f * screen_height_dp).dp
    val doneButtonSize   = scaledSize.sp
    val topBarTitle      = (screen_height_dp * 0.032f).sp


    val scroll_state         = rememberScrollState()

    val allGames             = res_viewModel.allGames.collectAsState().value
    val sortMode             = res_viewModel.sortMode.collectAsState().value
    // When true, entries are disabled, so a second tap cannot queue another navigation to
    // statistics.
    val isEntryClicked       = res_viewModel.isEntryClicked.collectAsState().value

    // Re-enable entry clicks whenever the screen is entered
    LaunchedEffect(Unit) {
        // The activity-scoped flag outlives this screen, so after coming back from statistics it
        // would still be true and keep the list disabled without this reset on entering
        // composition.
        res_viewModel.setIsEntryClicked(false)
    }
    Scaffold(
        topBar = {
            HistoryTopBar(
                titleId              = R.string.history,
                titleFontSize        = topBarTitle,
                iconSize             = smallPadding,
                onClick              = { new_sort_mode ->
                    res_viewModel.setSortMode(sortMode = new_sort_mode) },
                currentSortMode      = sortMode,
            ) },
    ) { padding ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(paddingValues = padding),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(all = 24.dp)
            ) {
                HistoryHeadCard(iconSize = smallPadding)
                Spacer(modifier = Modifier.height(2.dp))
                // weight(1f) gives the scrolling list only the height left between the head card
                // and the done button, keeping the button visible below it.
                Column(
                    modifier = Modifier
                        .verticalScroll(state = scroll_state)
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The click handler disables the list first, then fills the result view model
                    // with the record index and display flags, and only then navigates.
                    HistoryEntriesCard(
                        gameRecords     = allGames,
                        fontSize        = 12.sp,
                        onClick         = { idx ->
                            res_viewModel.setIsEntryClicked(true)
                            result_viewModel.setNavigatedFromHistory(true)
                            result_viewModel.setLoadedGameRecord(idx)
                            result_viewModel.setShowLoadedGameRecord(true)
                            result_viewModel.setShowLinkGamePopUp(false)
                            navController.navigate("statistics")
                        },
                        isEnabled          = !isEntryClicked,
                        currentSortMode    = sortMode
                    ) }
                Spacer(modifier = Modifier.height(height = 24.dp))
                HistoryDoneButton(
                    buttonTextId        = R.string.done,
                    onClick             = {
                        navController.navigate("settings") {
                            // Popping up to the graph root inclusively empties the back stack, so
                            // settings becomes the only entry and back does not return here.
                            popUpTo(0) {
                                inclusive = true
                            }
                            // Avoids stacking a second settings copy if it is already on top.
                            launchSingleTop = true
                        } },
                    iconSize = doneButtonHeight,
                    size     = roundedCorner,
                    fontSize = doneButtonSize,
                    modifier = Modifier,
                ) }
        }
    }
}
