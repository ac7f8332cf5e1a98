/*
 * Builds the intent Android would send and launches MainActivity through it. It then advances the
 * main looper so the first frames and pop-ups appear. The screenshot puts the activity's own
 * window first and every other window centred over it, and is written out as PNG.
 */
package com.ralnolor.mentalmath

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test of the suite: launches MainActivity as Android does, with
 * the manifest's launcher intent or, given -Dlink=URL, a VIEW intent for that link; lets the screen
 * settle and saves a screenshot to -Dout (default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<MentalMath>()
        val link = System.getProperty("link")
        // An empty -Dlink counts as no link, so the launcher intent is used.
        val intent = if (link.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            scenario.onActivity { activity ->
                val file = File(System.getProperty("out", "target/screenshot.png")).absoluteFile
                val screen = activity.window.decorView.rootView.drawToBitmap()
                // Pop-ups are windows of their own: each is drawn over the screen, centred.
                val canvas = Canvas(screen)
                val windows = WindowManagerGlobal.getInstance()
                windows.viewRootNames.map { windows.getRootView(it) }
                    .filter { it !== activity.window.decorView && it.width > 0 }
                    .forEach {
                        // For a 1080-pixel-wide screen and an 800-pixel pop-up, the left edge
                        // lands at (1080 - 800) / 2 = 140.
                        canvas.drawBitmap(it.drawToBitmap(), (screen.width - it.width) / 2f, (screen.height - it.height) / 2f, null)
                    }
                // PNG is lossless, so the quality argument has no effect, and the parent directory
                // must already exist for the stream to open.
                file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: $file")
            }
        }
    }
}
