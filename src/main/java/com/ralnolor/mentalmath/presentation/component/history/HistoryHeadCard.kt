/*
 * Draws a full-width header card in the theme's primary color with rounded top corners, holding
 * one row of six evenly spread icons. The first, a tune icon, takes the card's onPrimary content
 * color, while the addition, subtraction, multiplication, division and star icons each take a
 * fixed theme color. Only the icon size can be set by the caller.
 */
package com.ralnolor.mentalmath.presentation.component.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnolor.mentalmath.R
import com.ralnolor.mentalmath.presentation.theme.blue
import com.ralnolor.mentalmath.presentation.theme.green
import com.ralnolor.mentalmath.presentation.theme.red
import com.ralnolor.mentalmath.presentation.theme.yellow

@Composable
fun HistoryHeadCard(
    iconSize: Dp
) {
    // Only topStart and topEnd are given, so the bottom corners keep a zero radius and stay
    // square.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        // SpaceBetween puts the first and last icons against the 24dp padding and splits the
        // remaining width evenly over the five gaps between the six icons; Top alignment has no
        // visible effect while all icons share iconSize.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Every icon in this row uses the same contentDescription, so accessibility services
            // read an identical label for all six.
            Icon(
                painter = painterResource(id = R.drawable.tune_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Icon(
                painter = painterResource(id = R.drawable.addition_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = green
            )
            Icon(
                painter = painterResource(id = R.drawable.subtraction_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = red
            )
            Icon(
                painter = painterResource(id = R.drawable.multiplication_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = yellow
            )
            Icon(
                painter = painterResource(id = R.drawable.division_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = blue
            )
            // The star reuses yellow, the same tint as the multiplication icon.
            Icon(
                painter = painterResource(id = R.drawable.star_24dp),
                contentDescription = "modeIcon",
                modifier = Modifier.size(iconSize),
                tint = yellow
            )
        }
    }
}
