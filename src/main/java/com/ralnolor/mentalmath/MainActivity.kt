/*
 * Handles settings deep links for the activity and hosts the Compose UI. handleSettingsLink reads
 * the "s" query parameter, decodes it into a digit string, checks each field, then decodes it
 * again into a GameRecord. The repository decides whether that record was already played. The
 * result is written to deepLinkViewModel's pop-up flags and to settingsState, which MainScreen
 * reads. onCreate handles the launching intent only on a fresh start, and onNewIntent handles
 * links delivered to the running activity.
 */
package com.ralnolor.mentalmath

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigInteger
import kotlinx.coroutines.launch
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.presentation.screen.MainScreen
import com.ralnolor.mentalmath.presentation.viewmodel.MainActivityViewModel
import com.ralnolor.mentalmath.presentation.viewmodel.SettingsViewModel

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Both view models are scoped to this activity, so MainScreen receives the same instances that
     * the link handler updates.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val deepLinkViewModel: MainActivityViewModel by viewModels()

    /**
     * Holds the record parsed from the last accepted link and starts as a default GameRecord. It
     * is passed to MainScreen as state, so assigning its value recomposes the screen.
     */
    private val settingsState = mutableStateOf(GameRecord())

    /**
     * Runs inside lifecycleScope coroutines and returns nothing. Its only effects are the pop-up
     * flags and settingsState, which are changed only when every check passes.
     */
    suspend fun handleSettingsLink(intent: Intent?) {
        val uri: Uri? = intent?.data
        val settingsString = uri?.getQueryParameter("s")
        var isValid = false

        // The settings string is a URL-safe Base64 encoded big integer whose decimal digits hold the
        // mode flag, the mode limit, the four operation ranges, the seed and optionally the active score.
        if (settingsString != null) {
            try {
                Log.d("SettingsLinkUtil", "Input: $settingsString")
                val byteArray = Base64.decode(settingsString, Base64.URL_SAFE or Base64.NO_WRAP)
                var bigIntString = BigInteger(byteArray).toString()
                val len = bigIntString.length

                // A leading zero digit, such as a mode flag of 0, is lost when the number is
                // turned back into text. A 28-digit result is therefore padded to 29 and a
                // 34-digit one to 35, restoring the fixed positions.
                if (len in 28..29) bigIntString = bigIntString.padStart(29, '0')
                else if (len in 34..35) bigIntString = bigIntString.padStart(35, '0')

                // Any other length is rejected. A 29-digit string has no active score, and a
                // 35-digit string adds one in its last six digits.
                if (len in 28..29 || len in 34..35) {
                    Log.d("SettingsLinkUtil", "bigIntString: $bigIntString")
                    val isModeEnabled = bigIntString.take(1)
                    Log.d("SettingsLinkUtil", "isModeEnabled: $isModeEnabled")
                    if (isModeEnabled == "0" || isModeEnabled == "1") {
                        val modeLimit = bigIntString[1].digitToInt()
                        Log.d("SettingsLinkUtil", "modeLimit: $modeLimit")
                        // Position 1 is the mode limit and must be 1 to 5.
                        if (modeLimit in 1..5) {
                            val addStart = bigIntString[2].digitToInt()
                            val addEnd = bigIntString[3].digitToInt()
                            Log.d("SettingsLinkUtil", "addStart: $addStart, addEnd: $addEnd")
                            // Each operation range comes from two adjacent digits, and its start
                            // must not exceed its end.
                            if (addStart in 0..9 && addEnd in 0..9 && addStart <= addEnd) {
                                val subStart = bigIntString[4].digitToInt()
                                val subEnd = bigIntString[5].digitToInt()
                                Log.d("SettingsLinkUtil", "subStart: $subStart, subEnd: $subEnd")
                                if (subStart in 0..9 && subEnd in 0..9 && subStart <= subEnd) {
                                    val mulStart = bigIntString[6].digitToInt()
                                    val mulEnd = bigIntString[7].digitToInt()
                                    Log.d("SettingsLinkUtil", "mulStart: $mulStart, mulEnd: $mulEnd")
                                    if (mulStart in 0..9 && mulEnd in 0..9 && mulStart <= mulEnd) {
                                        val divStart = bigIntString[8].digitToInt()
                                        val divEnd = bigIntString[9].digitToInt()
                                        Log.d("SettingsLinkUtil", "divStart: $divStart, divEnd: $divEnd")
                                        if (divStart in 0..9 && divEnd in 0..9 && divStart <= divEnd) {
                                            // At least one of the four operations must have a
                                            // nonzero range start.
                                            if (addStart != 0 || subStart != 0 || mulStart != 0 || divStart != 0) {
                                                // Positions 10 through 28 hold a 19-digit seed.
                                                val seed = bigIntString.substring(10, 29)
                                                Log.d("SettingsLinkUtil", "seed: $seed")

                                                // The seed must fit in a Long. For example,
                                                // 9999999999999999999 is larger than
                                                // 9223372036854775807, so it fails here.
                                                if (seed.toLongOrNull() != null) {
                                                    if (bigIntString.length == 35) {
                                                        // Positions 29 through 34 hold the active score in
                                                        // hundredths. For example, "012345" becomes 12345 /
                                                        // 100 = 123.45.
                                                        val activeScoreRawStr = bigIntString.substring(29, 35)
                                                        val activeScoreRaw = activeScoreRawStr.toInt()
                                                        val activeScore = activeScoreRaw.toFloat() / 100
                                                        Log.d("SettingsLinkUtil", "activeScoreRaw: $activeScoreRaw, activeScore: $activeScore")
                                                        // Six digits can give at most 999999 / 100 =
                                                        // 9999.99, which is the upper bound of this range.
                                                        val isActiveScoreValid = activeScore in 0.0f..9999.99f
                                                        isValid = isActiveScoreValid
                                                    } else {
                                                        isValid = true
                                                    }
                                                } else {
                                                    isValid = false
                                                }
                                            } else {
                                                isValid = false
                                            }
                                        } else {
                                            isValid = false
                                        }
                                    } else {
                                        isValid = false
                                    }
                                } else {
                                    isValid = false
                                }
                            } else {
                                isValid = false
                            }
                        } else {
                            isValid = false
                        }
                    } else {
                        isValid = false
                    }
                } else {
                    isValid = false
                }
            } catch (e: Exception) {
                // Any exception from decoding or parsing ends here and leaves the link rejected.
                Log.e("SettingsLinkUtil", "Exception: ${e.message}", e)
                isValid = false
            }
        }

        // The values checked above are not kept, so the string is decoded and padded the same way
        // again before building the record.
        if (isValid && settingsString != null) {
            val byteArray = Base64.decode(settingsString, Base64.URL_SAFE or Base64.NO_WRAP)
            var bigIntString = BigInteger(byteArray).toString()
            val len = bigIntString.length

            if (len in 28..29) {
                bigIntString = bigIntString.padStart(29, '0')
            } else if (len in 34..35) {
                bigIntString = bigIntString.padStart(35, '0')
            }

            val hasActiveScore = (bigIntString.length == 35)
            val tempSettingsState = GameRecord(
                isModeEnabled = bigIntString[0] == '1',
                modeLimit = bigIntString[1].digitToInt(),
                additionRangeStart = bigIntString[2].digitToInt(),
                additionRangeEnd = bigIntString[3].digitToInt(),
                subtractionRangeStart = bigIntString[4].digitToInt(),
                subtractionRangeEnd = bigIntString[5].digitToInt(),
                multiplicationRangeStart = bigIntString[6].digitToInt(),
                multiplicationRangeEnd = bigIntString[7].digitToInt(),
                divisionRangeStart = bigIntString[8].digitToInt(),
                divisionRangeEnd = bigIntString[9].digitToInt(),
                activeScore = if (hasActiveScore) {
                    // Without the six score digits, activeScore is set to -1.0f.
                    bigIntString.substring(29, 35).toInt() / 100f
                } else {
                    -1.0f
                },
                seed = bigIntString.substring(10, 29).toLong()
            )

            // Checks whether settings with these values are already stored.
            val isMatch = settingsViewModel.gameRecordRepository.wasAlreadyPlayed(tempSettingsState)

            // Only one of the two pop-ups is shown at a time. settingsState changes only for
            // settings that were not already played.
            if (isMatch) {
                deepLinkViewModel.setShowDeepLinkPopUp(false)
                deepLinkViewModel.setShowAlreadyPlayedPopUp(true)
            } else {
                deepLinkViewModel.setShowAlreadyPlayedPopUp(false)
                deepLinkViewModel.setShowDeepLinkPopUp(true)
                settingsState.value = tempSettingsState
            }
        } else {
            Log.d("DeepLink", "SettingsString is invalid or missing.")
        }
    }

    /**
     * The Bundle parameter is null only on a fresh start. A recreated activity therefore does not
     * handle its original link again.
     */
    override fun onCreate(intent: Bundle?) {
        // The splash screen stays until the settings are loaded. It is installed before
        // super.onCreate.
        installSplashScreen().setKeepOnScreenCondition { !settingsViewModel.isLoaded.value }
        super.onCreate(intent)

        if (intent == null) {
            lifecycleScope.launch { handleSettingsLink(this@MainActivity.intent) }
        }

        enableEdgeToEdge()

        // MainScreen receives both view models and the shared settingsState.
        setContent {
            MainScreen(settingsViewModel, deepLinkViewModel, settingsState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        Log.d("DeepLink", "onNewIntent called. Intent: $intent")
        super.onNewIntent(intent)
        // A link delivered to the existing instance is handled in its own coroutine without
        // recreating the activity.
        lifecycleScope.launch { handleSettingsLink(intent) }
    }
}
