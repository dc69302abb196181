package com.alrevex.x_raylocker.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.Billing
import com.alrevex.x_raylocker.utils.mLastClickTime
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A user's way through the app for the launch, dashboard, settings, request and in-app tests. */
object Drive {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A tap two seconds after the last one, so that singleClick takes it. */
    fun tap(view: View) {
        idle(2000)
        view.performClick()
        idle()
    }

    /** The app as a phone starts it, with [remote] as the stored copy of remote config. */
    fun launch(remote: String = "{}"): ActivityController<SplashScreen> {
        SharedPrefs(app).setRemoteString(remote)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreen::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SplashScreen::class.java, intent).setup().also { idle() }
    }

    /** Get started, then the dashboard. */
    fun dashboard(remote: String = "{}"): ActivityController<MainActivity> {
        val splash = launch(remote)
        tap(splash.get().splashScreenBinding.getStartedBtn)
        return open(splash)
    }

    /** The screen that [from] started last, shown over it. */
    inline fun <reified T : Activity> open(from: ActivityController<out Activity>): ActivityController<T> {
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        from.pause()
        return Robolectric.buildActivity(T::class.java, intent).setup().also { from.stop(); idle() }
    }

    /** A phone's browser, which openLink looks for before it opens a link. */
    fun installBrowser(vararg links: String) = links.forEach {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)), browser)
    }

    /** The app's global state that outlives one test in a shared sandbox. */
    fun reset() {
        mLastClickTime = 0
        BillingClient.testPurchases.clear()
        Billing.purchaseListener = null
        SplashScreen.config = com.alrevex.x_raylocker.data.remote.models.RemoteModel()
        SplashScreen.callOnFinish = false
        SplashScreen.isUserConsent = false
        MainActivity.isSecondTime = false
        InAppActivity.toDashboard = false
    }
}
