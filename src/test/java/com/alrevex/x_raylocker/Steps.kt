package com.alrevex.x_raylocker

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.data.remote.models.RemoteModel
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.utils.Billing
import com.alrevex.x_raylocker.utils.mLastClickTime
import com.android.billingclient.api.BillingClient
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.time.Duration

/** A user's steps through the app, for every test: the launch, the dashboard, taps and the screens they open. */
object Steps {
    /**
     * A getter, so each test reads the application of its own sandbox.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper over [ms] of clock. */
    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits (bounded) until [done] holds, letting Volley's and Picasso's threads deliver. */
    fun waitFor(done: () -> Boolean): Boolean {
        // Up to 100 rounds of 50 ms sleep and 100 ms of clock: about 5 s of wall time and 10 s of
        // clock. Returns false rather than failing, so the caller decides.
        repeat(100) { if (done()) return true; Thread.sleep(50); idle(100) }
        return done()
    }

    /** A tap two seconds after the last one, so that singleClick takes it. */
    fun tap(view: View) {
        idle(2000)
        view.performClick()
        // Half a second more for what the click posts.
        idle()
    }

    /** The app as a phone starts it, up to the Get started button, with [remote] as the stored copy of remote config. */
    fun launch(remote: String = "{}"): ActivityController<SplashScreen> {
        // Written before the splash is built, since the app falls back to this stored copy.
        SharedPrefs(app).setRemoteString(remote)
        // A phone creates the manifest's content providers with the app; Robolectric leaves them out.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails as soon as the manifest's launcher stops being SplashScreen.
        assertEquals(SplashScreen::class.java.name, intent.component?.className)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, intent).setup()
        // The result is not checked here; callers assert on what follows.
        waitFor { splash.get().splashScreenBinding.getStartedBtn.visibility == View.VISIBLE }
        return splash
    }

    /** Get started, then the dashboard. */
    fun dashboard(remote: String = "{}"): ActivityController<MainActivity> {
        val splash = launch(remote)
        tap(splash.get().splashScreenBinding.getStartedBtn)
        idle(1500) // with ads on, the splash waits a second on its loading dialog
        return open(splash)
    }

    /** The screen that [from] started last, shown in its place. */
    inline fun <reified T : Activity> open(from: ActivityController<out Activity>): ActivityController<T> {
        // nextStartedActivity takes the intent off the queue, so a second call sees the one after
        // it.
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        // The order of a real switch: the old screen pauses, the new one reaches resumed, then the
        // old one stops.
        from.pause()
        return Robolectric.buildActivity(T::class.java, intent).setup().also { from.stop(); idle() }
    }

    /** [top] has finished: the screen under it comes back. */
    fun back(top: ActivityController<out Activity>, under: ActivityController<out Activity>) {
        // The order when the top screen finishes: it pauses, the one under it restarts and
        // resumes, then the top stops and is destroyed.
        top.pause()
        under.restart().resume()
        top.stop().destroy()
        idle()
    }

    /** The mail [screen] handed to a chooser with [text]; the screen has closed. */
    fun mailSent(screen: Activity, text: String): Intent {
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed form of getParcelableExtra needs API 33 or later.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT))
        // Resolution goes through the mailto: selector, while the wrapped intent carries the text.
        assertEquals("mailto:", mail.selector?.dataString)
        assertTrue(screen.isFinishing)
        return mail
    }

    /** A text over 300 characters pasted into [field] shows [error], and the keyboard's backspace still cuts it back. */
    fun cutBackOverLongText(field: EditText, error: String) {
        // 301 characters is one past the 300 limit, so the error shows. One backspace brings it to
        // exactly 300 and clears the error.
        field.setText("a".repeat(301))
        assertEquals(error, field.error)
        // The cursor goes at the end, so the delete key removes the last character.
        field.setSelection(301)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals(300, field.text.length)
        assertNull(field.error)
    }

    /** A phone's browser, which openLink looks for before it opens a link. */
    fun installBrowser(vararg links: String) = links.forEach {
        // Any package and class name will do; only a match for the VIEW intent of each link is
        // needed.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), browser)
    }

    /** A small one-colour PNG picture, for the test's own feed server (needs @GraphicsMode NATIVE). */
    fun png(color: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // 8×8 is enough for the pixel at (1, 1) that tests read back.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** The app's global state that outlives one test in a shared sandbox. */
    fun reset() {
        // Any new static state in the app needs a line here, or tests start to depend on their
        // order.
        mLastClickTime = 0
        BillingClient.testPurchases.clear()
        Billing.purchaseListener = null
        SplashScreen.config = RemoteModel()
        SplashScreen.callOnFinish = false
        SplashScreen.isUserConsent = false
        SplashScreen.wallpaperList = emptyList()
        MainActivity.isSecondTime = false
        InAppActivity.toDashboard = false
        FullscreenActivity.isWallpaperSet = false
        SoundActivity.selectedPosition = 0
        SoundActivity.colorListener = null
        AdmobNativeAd.counter = 0
        AdmobNativeAd.nativeFailed = false
        AdmobAdaptiveBannerAd.adaptiveBannerAd = null
        InterstitialAdAdmob.isInterstitialShowing = false
    }
}
