/*
 * Packs a GameRecord's settings into a short URL-safe token and back. serialize joins the fields
 * as fixed-width decimal digits, reads them as one BigInteger and Base64-encodes its bytes.
 * deserialize reverses those steps and cuts the digits at fixed offsets. The digit string is 29
 * long, or 35 when a score is appended. isValidQueryParameter checks a token without building a
 * record, so it belongs before deserialize, which checks nothing and may throw.
 */
package com.ralnolor.mentalmath.domain.settings

import android.util.Base64
import android.util.Log
import com.ralnolor.mentalmath.data.entity.GameRecord
import java.math.BigInteger
import java.util.Locale

object SettingsLinkUtil {
    fun serialize(record: GameRecord): String {
        // modeLimit and each range value take one digit, so they must lie in 0..9 for the fixed
        // offsets to hold; the seed fills 19 digits and the score 6.
        val values = listOf(
            if (record.isModeEnabled) "1" else "0",
            record.modeLimit.toString(),
            record.additionRangeStart.toString(),
            record.additionRangeEnd.toString(),
            record.subtractionRangeStart.toString(),
            record.subtractionRangeEnd.toString(),
            record.multiplicationRangeStart.toString(),
            record.multiplicationRangeEnd.toString(),
            record.divisionRangeStart.toString(),
            record.divisionRangeEnd.toString(),
            String.format(Locale.ENGLISH, "%019d", record.seed),
            // -1, as deserialize marks a payload without a score, leaves the score out.
            if (record.activeScore < 0f) "" else String.format(Locale.ENGLISH, "%06d", (record.activeScore * 100).toInt())
        )
        // Example: flag 0, limit 3, ranges 1,2 for each operation and seed 42 give 0312121212 then
        // 0000000000000000042, 29 digits; a score of 12.34 would add 001234.
        val concatenated: String = values.joinToString("")
        // A leading 0 flag is lost here, leaving 28 digits, which deserialize pads back.
        val longVal: BigInteger = BigInteger(concatenated)
        // toByteArray yields minimal two's-complement bytes, so the token's length follows the
        // number's size.
        val base64: String = Base64.encodeToString(longVal.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        return base64
    }

    fun deserialize(encoded: String): GameRecord {
        val decodedBytes: ByteArray = Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_WRAP)
        val longVal = BigInteger(decodedBytes)
        var bigIntString = longVal.toString()

        // Restore leading zeros dropped by the number conversion
        val originalLength = bigIntString.length
        // Only these lengths are padded; any other length passes through unchanged, and the
        // substrings below can then throw.
        if (originalLength in 28..29) {
            bigIntString = bigIntString.padStart(29, '0')
        } else if (originalLength in 34..35) {
            bigIntString = bigIntString.padStart(35, '0')
        }

        // A 35-digit string is the one carrying a score; this value only decides whether the score
        // is read below.
        val isModeEnabled: Boolean = bigIntString.length == 35
        // Digit 0 is the flag serialize wrote from isModeEnabled; here it becomes the second
        // constructor argument.
        val isSettings: Boolean = bigIntString[0] == '1'
        val modeLimit: Int = bigIntString[1].digitToInt()
        val additionRangeStart: Int = bigIntString[2].digitToInt()
        val additionRangeEnd: Int = bigIntString[3].digitToInt()
        val subtractionRangeStart: Int = bigIntString[4].digitToInt()
        val subtractionRangeEnd: Int = bigIntString[5].digitToInt()
        val multiplicationRangeStart: Int = bigIntString[6].digitToInt()
        val multiplicationRangeEnd: Int = bigIntString[7].digitToInt()
        val divisionRangeStart: Int = bigIntString[8].digitToInt()
        val divisionRangeEnd: Int = bigIntString[9].digitToInt()
        val activeScore: Float
        if (isModeEnabled) {
            // Six digits hold hundredths, so 001234 becomes 12.34.
            activeScore = bigIntString.substring(29, 35).toInt() / 100f
        } else {
            // -1 marks a token without a score, the same value serialize leaves out.
            activeScore = -1f
        }
        val seed: Long = bigIntString.substring(10, 29).toLong()

        // Positions not carried in the token are filled with zeros and an empty list.
        val gameRecord: GameRecord = GameRecord(
            0,
            isSettings,
            modeLimit,
            additionRangeStart,
            additionRangeEnd,
            subtractionRangeStart,
            subtractionRangeEnd,
            multiplicationRangeStart,
            multiplicationRangeEnd,
            divisionRangeStart,
            divisionRangeEnd,
            0,
            0,
            0L,
            0L,
            activeScore,
            0f,
            seed,
            emptyList(),
        )
        return gameRecord
    }

    fun isValidQueryParameter(settingsString: String): Boolean {
        // Any exception, such as malformed Base64, an empty byte array or a minus sign met by
        // digitToInt, is caught and reported as false.
        return try {
            Log.d("SettingsLinkUtil", "Input: $settingsString")

            // Decode the base64 string
            val decodedBytes: ByteArray = Base64.decode(settingsString, Base64.URL_SAFE or Base64.NO_WRAP)
            val longVal = BigInteger(decodedBytes)
            var bigIntString: String = longVal.toString()

            // Adjust the length of bigIntString
            val originalLength: Int = bigIntString.length
            // Unlike deserialize, an unexpected length rejects the input at once.
            bigIntString = when {
                originalLength in 28..29 -> bigIntString.padStart(29, '0')
                originalLength in 34..35 -> bigIntString.padStart(35, '0')
                else -> return false
            }
            Log.d("SettingsLinkUtil", "bigIntString: $bigIntString")

            // Extract and validate the values from bigIntString
            val isModeEnabled: String = bigIntString.take(1)
            Log.d("SettingsLinkUtil", "isModeEnabled: $isModeEnabled")
            if (isModeEnabled != "0" && isModeEnabled != "1") return false

            val modeLimit: Int = bigIntString[1].digitToInt()
            Log.d("SettingsLinkUtil", "modeLimit: $modeLimit")
            // Because modeLimit is 1..5, digit 1 is never 0, so at most one leading zero can be
            // lost and the padding above restores it.
            if (modeLimit !in 1..5) return false

            val addStart: Int = bigIntString[2].digitToInt()
            val addEnd: Int = bigIntString[3].digitToInt()
            Log.d("SettingsLinkUtil", "addStart: $addStart, addEnd: $addEnd")
            // Each operation's start may not exceed its end.
            if (addStart !in 0..9 || addEnd !in 0..9 || addStart > addEnd) return false

            val subStart: Int = bigIntString[4].digitToInt()
            val subEnd: Int = bigIntString[5].digitToInt()
            Log.d("SettingsLinkUtil", "subStart: $subStart, subEnd: $subEnd")
            if (subStart !in 0..9 || subEnd !in 0..9 || subStart > subEnd) return false

            val mulStart: Int = bigIntString[6].digitToInt()
            val mulEnd: Int = bigIntString[7].digitToInt()
            Log.d("SettingsLinkUtil", "mulStart: $mulStart, mulEnd: $mulEnd")
            if (mulStart !in 0..9 || mulEnd !in 0..9 || mulStart > mulEnd) return false

            val divStart: Int = bigIntString[8].digitToInt()
            val divEnd: Int = bigIntString[9].digitToInt()
            Log.d("SettingsLinkUtil", "divStart: $divStart, divEnd: $divEnd")
            if (divStart !in 0..9 || divEnd !in 0..9 || divStart > divEnd) return false

            // At least one operation needs a start above zero.
            if (addStart == 0 && subStart == 0 && mulStart == 0 && divStart == 0) return false

            val seed: String = bigIntString.substring(10, 29)
            Log.d("SettingsLinkUtil", "seed: $seed")
            // The 19 seed digits must fit in a Long.
            if (seed.toLongOrNull() == null) return false

            if (bigIntString.length == 35) {
                val activeScoreRaw: Int = bigIntString.substring(29, 35).toInt()
                val activeScore: Float = activeScoreRaw / 100f
                Log.d("SettingsLinkUtil", "activeScoreRaw: $activeScoreRaw, activeScore: $activeScore")
                // Six digits over 100 give at most 9999.99.
                if (activeScore !in 0f..9999.99f) return false
            }

            true
        } catch (e: Exception) {
            Log.e("SettingsLinkUtil", "Exception: ${e.message}", e)
            false
        }
    }
}
