package com.alrevex.x_raylocker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command of the README, not a test (its name keeps it out of the plain test run): the
 * Application that the manifest names is created, the activity of the MAIN/LAUNCHER filter is
 * launched, the main looper runs until the splash has settled, and what the screen shows is
 * printed and saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails at once if the manifest declares no MAIN/LAUNCHER activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // The splash waits at most ten seconds; the wallpaper feed arrives on Volley's own thread.
        repeat(24) {
            Thread.sleep(100)
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(500))
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        printShown(root)
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the window.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printShown(view: View) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println(if (view is Button) "  [${view.text}]" else "  ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
    }
}
