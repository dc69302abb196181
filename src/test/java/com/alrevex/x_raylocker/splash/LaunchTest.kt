/*
 * Launches the splash through Steps.launch with a remote config JSON and checks what the launch
 * leaves behind. MyApp.appContext must be the application, and the open screen and lock button
 * values must be copied into SharedPrefs. Consent must be set, Billing must hold a purchase
 * listener, and the Get started button must be visible. Tapping that button must then start
 * MainActivity from the splash.
 */
package com.alrevex.x_raylocker.splash

import android.view.View
import com.alrevex.x_raylocker.MyApp
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.Billing
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: MyApp, then the splash: stored remote config, consent, billing, Get started to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun splashReadsTheStoredConfigAndGetStartedOpensTheDashboard() {
        // Each key maps to an object whose value field is read, so "sound" becomes openScreen and
        // "off" turns showLockButton false.
        val splash = Steps.launch("""{"open_Screen_From_Lock":{"value":"sound"},"show_Lock_Button":{"value":"off"}}""")
        // assertSame checks identity, so MyApp.appContext must be the very application object, not
        // an equal context.
        assertSame(Steps.app, MyApp.appContext)
        val prefs = SharedPrefs(Steps.app)
        assertEquals("sound", prefs.openScreen)
        assertFalse(prefs.showLockButton)
        // isUserConsent and purchaseListener are class-level members, read only after the launch
        // has run.
        assertTrue(SplashScreen.isUserConsent)
        assertNotNull(Billing.purchaseListener)
        val start = splash.get().splashScreenBinding.getStartedBtn
        assertEquals(View.VISIBLE, start.visibility)
        Steps.tap(start)
        // The returned controller is not used; the call stands as the check that Get started leads
        // to MainActivity.
        Steps.open<MainActivity>(splash)
    }
}
