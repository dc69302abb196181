package com.alrevex.x_raylocker.themes

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.mLastClickTime
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The user's steps through the app for the tests of the themes, wallpaper, sound and ad jobs. */
object Steps {

    /** Runs the main looper over [ms] of clock, after giving the app's own threads a moment. */
    fun idle(ms: Long = 500) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Waits (bounded) until [done] holds, letting Volley's and Picasso's threads deliver. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) { if (done()) return true; Thread.sleep(50); idle(100) }
        return done()
    }

    /** A user's tap, two seconds after the last one so that singleClick takes it. */
    fun tap(view: View) {
        idle(2000)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app started as a phone starts it, up to the Get started button. */
    fun launch(): ActivityController<SplashScreen> {
        mLastClickTime = 0 // the clock starts anew in each test
        val app = RuntimeEnvironment.getApplication()
        // A phone creates the manifest's content providers with the app; Robolectric leaves them out.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreen::class.java.name, intent.component?.className)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, intent).setup()
        waitFor { splash.get().splashScreenBinding.getStartedBtn.visibility == View.VISIBLE }
        return splash
    }

    /** Get started, then the dashboard. */
    fun dashboard(): ActivityController<MainActivity> {
        val splash = launch()
        tap(splash.get().splashScreenBinding.getStartedBtn)
        idle(1500) // with ads on, the splash waits a second on its loading dialog
        return open(splash)
    }

    /** The screen that [from] started last, shown in its place. */
    inline fun <reified T : Activity> open(from: ActivityController<out Activity>): ActivityController<T> {
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        from.pause()
        val next = Robolectric.buildActivity(T::class.java, intent).setup()
        from.stop()
        idle()
        return next
    }

    /** A small one-colour PNG picture, for the test's own feed server (needs @GraphicsMode NATIVE). */
    fun png(color: Int): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** [top] has finished: the screen under it comes back. */
    fun back(top: ActivityController<out Activity>, under: ActivityController<out Activity>) {
        top.pause()
        under.restart().resume()
        top.stop().destroy()
        idle()
    }
}
