/*
 * Each test starts MainActivity from an intent, waits until a known string appears in the Compose
 * tree, then checks which screens and pop-ups are present. One case uses the manifest's launcher
 * intent. The other sends VIEW intents carrying a settings link built either from a serialized
 * GameRecord or from junk.
 */
package com.ralnolor.mentalmath

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralnolor.mentalmath.data.entity.GameRecord
import com.ralnolor.mentalmath.domain.settings.SettingsLinkUtil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app's start from the manifest, and how it takes a shared link. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    /**
     * The rule is empty because ActivityScenario starts the activity, and the rule only reads
     * whatever Compose content is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MentalMath>()

    private fun launch(intent: Intent) = ActivityScenario.launch<MainActivity>(intent)

    private fun link(s: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/app?s=$s")).setPackage(app.packageName)

    /**
     * Polls until a node with the resource's text exists, and throws once ten seconds pass without
     * one.
     */
    private fun waitForText(id: Int) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(app.getString(id)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun launcherIntentShowsTheSettingsScreen() {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            waitForText(R.string.start)
            compose.onNodeWithText(app.getString(R.string.app_name)).assertExists()
        }
    }

    @Test
    fun validLinkAsksToImportAndInvalidLinkIsIgnored() {
        val record = GameRecord(isModeEnabled = true, modeLimit = 1, additionRangeStart = 1, additionRangeEnd = 2, seed = 42L, activeScore = -1f)
        launch(link(SettingsLinkUtil.serialize(record))).use {
            waitForText(R.string.import_game_popup_title)
        }
        // A parameter that does not deserialize opens the normal start screen with neither the
        // import pop-up nor the already-played pop-up.
        launch(link("abc")).use {
            waitForText(R.string.start)
            compose.onNodeWithText(app.getString(R.string.import_game_popup_title)).assertDoesNotExist()
            compose.onNodeWithText(app.getString(R.string.already_played_popup_title)).assertDoesNotExist()
        }
    }
}
