package com.ralnolor.mentalmath.util

import java.util.Locale

object AppLocale {

    // Current locale, but always with latin (western) digits
    val westernDigits: Locale
        get() = Locale.forLanguageTag("${Locale.getDefault().toLanguageTag()}-u-nu-latn")

    /**
     * Formats with the default locale but Latin digits, so numbers print as 0-9 in every language.
     */
    fun format(format: String, vararg args: Any): String {
        val latinLocale = westernDigits
        return String.format(latinLocale, format, *args)
    }
}
