/*
 * Shows the current option of a cyclic setting and, on tap, reports the next option's value,
 * wrapping from the last option to the first. The row keeps no state itself, so the caller must
 * pass the chosen value back as currentValue.
 */
package com.ralnolor.mentalmath.presentation.component.settings.menu

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.ralnolor.mentalmath.domain.settings.ToggleOption

@Composable
fun <T> CycleToggleRow(
    fontSize: TextUnit,
    iconSize: Dp,
    currentValue: T,
    options: List<ToggleOption<T>>,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    onValueChange: (T) -> Unit
) {
    // An empty list is rejected up front with IllegalArgumentException, since options[index] below
    // would otherwise fail.
    require(options.isNotEmpty())
    // If currentValue matches no option, indexOfFirst returns -1, which becomes 0. The first
    // option is then shown, and a tap selects the second.
    val index = options.indexOfFirst { it.value == currentValue }.coerceAtLeast(0)
    val currentOption = options[index]

    // With three options and index 2, a tap gives (2 + 1) % 3 = 0, so it wraps back to the first.
    SettingsRow(
        fontSize = fontSize,
        iconSize = iconSize,
        iconRes = currentOption.iconRes,
        text = stringResource(currentOption.textRes),
        color = color,
        onClick = {
            val nextIndex = (index + 1) % options.size
            onValueChange(options[nextIndex].value)
        }
    )
}
