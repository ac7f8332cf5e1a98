/*
 * Formats strings in the device's default locale while forcing Latin digits through the -u-nu-latn
 * extension.
 */
package com.ralnolor.mentalmath.domain.settings

import java.util.Locale

object AppLocale {
    val westernDigits: Locale
        get() = Locale.forLanguageTag(Locale.getDefault().toLanguageTag() + "-u-nu-latn")

    fun format(format: String, vararg args: Any): String = String.format(westernDigits, format, *args)
}
