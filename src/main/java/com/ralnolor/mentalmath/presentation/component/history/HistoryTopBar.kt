/*
 * Draws a Material 3 top app bar with a title and a tappable pair of icons that show the current
 * sort mode. The caller owns the mode: it passes currentSortMode in and receives the next mode
 * through onClick. The bar keeps no state of its own, so the icons change only when the caller
 * recomposes it with a new mode. Both the icon pair and the next mode come from one index into two
 * parallel lists.
 */
package com.ralnolor.mentalmath.presentation.component.history

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.ralnolor.mentalmath.R

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryTopBar(@StringRes titleId:Int,
                  titleFontSize: TextUnit,
                  iconSize: Dp,
                  onClick: (SortMode)-> Unit,
                  currentSortMode: SortMode
) {
  // Each pair is a category icon and a direction icon. The pairs match sortModes below by
  // position, so both lists must keep the same order and length.
  val icons = listOf(
      R.drawable.calendar_clock_24dp to R.drawable.arrow_downward_24dp,
      R.drawable.calendar_clock_24dp to R.drawable.arrow_upward_24dp,
      R.drawable.sort_by_alpha_24dp to R.drawable.arrow_downward_24dp,
      R.drawable.sort_by_alpha_24dp to R.drawable.arrow_upward_24dp
  )
  // This order, not the enum's declaration order, sets the click cycle: time descending, time
  // ascending, alpha descending, alpha ascending, then back to the start.
  val sortModes = listOf(
      SortMode.TIME_DESCENDING,
      SortMode.TIME_ASCENDING,
      SortMode.ALPHA_DESCENDING,
      SortMode.ALPHA_ASCENDING
  )
  // A mode missing from the list gives -1, which is raised to 0 so icons[index] stays in range.
  // For example, ALPHA_ASCENDING is index 3, so a click sends (3+1)%4 = 0, which is
  // TIME_DESCENDING.
  val index = sortModes.indexOf(currentSortMode).coerceAtLeast(0)
  TopAppBar(
    title = {
      Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {

        Text(
          text = stringResource(id = titleId),
          color = MaterialTheme.colorScheme.onPrimary,
          fontSize = titleFontSize
        )
      }
    },
    actions = {
      // Clicking cycles to the next sort mode
      val onClickAction = remember(index, onClick) {
        {onClick(sortModes[(index + 1) % sortModes.size])}
      }
      Row(
        modifier = Modifier
          .padding(16.dp)
          .clip(RoundedCornerShape(16.dp))
          .clickable(onClick = onClickAction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
          painter = painterResource(id = icons[index].first),
          contentDescription = "Share",
          modifier = Modifier.size(iconSize),
          tint = MaterialTheme.colorScheme.onPrimary
        )
        Icon(
          painter = painterResource(id = icons[index].second),
          contentDescription = "Share",
          modifier = Modifier.size(iconSize),
          tint = MaterialTheme.colorScheme.onPrimary
        )
      }
    },
    colors = TopAppBarDefaults.topAppBarColors(
      containerColor = MaterialTheme.colorScheme.primary,
      titleContentColor = MaterialTheme.colorScheme.onPrimary
    )
  )
}
