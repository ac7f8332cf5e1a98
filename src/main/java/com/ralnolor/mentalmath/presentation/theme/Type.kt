/*
 * Sets up the app's Material 3 typography: only the large body text style is given, using a font
 * family built from one Roboto regular font resource.
 */
package com.ralnolor.mentalmath.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ralnolor.mentalmath.R

val roboto = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal)
)

/**
 * Any text style not given here keeps the Typography constructor's Material defaults.
 */
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = roboto,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
    ),
)
