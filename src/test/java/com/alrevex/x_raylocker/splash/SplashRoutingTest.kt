/*
 * Tests the destinations SplashScreen.checkStartingActivity picks, and how RemoteConfigData treats
 * an empty remote answer. The route helper calls checkStartingActivity directly on a launched
 * splash and reads the class of the next started intent. That way one splash can be routed many
 * times in a row. The last two tests cover a launch with an empty config string, and a stored copy
 * that is handed on when the remote answer is empty.
 */
package com.alrevex.x_raylocker.splash

import android.view.View
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.data.remote.models.RemoteModel
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.background.BackgroundActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.utils.firebase.RemoteConfigData
import com.alrevex.x_raylocker.utils.firebase.RemoteDetailModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SplashScreen.checkStartingActivity's routes and RemoteConfigData's fall-back to the stored copy. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @Before @After
    fun reset() = Steps.reset()

    private fun route(splash: SplashScreen): String? {
        splash.checkStartingActivity()
        // nextStartedActivity removes what it reads, so each route sees only the intent from its
        // own call, or null when nothing was started.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun aPressedLockButtonOpensTheScreenThatOpenScreenNamesOnce() {
        val splash = Steps.launch().get()
        val prefs = SharedPrefs(splash)
        // For each openScreen value the pressed flag is set again before routing. Any value other
        // than the three names, such as "other", goes to WallpaperActivity.
        mapOf(
            "wallpaper" to WallpaperActivity::class, "themes" to BackgroundActivity::class,
            "sound" to SoundActivity::class, "other" to WallpaperActivity::class,
        ).forEach { (screen, expected) ->
            prefs.openScreen = screen
            prefs.isButtonClicked = true
            // The screen name is the assertion message, so a failure tells which value routed
            // wrongly.
            assertEquals(screen, expected.java.name, route(splash))
            assertTrue(SplashScreen.callOnFinish)
            // Routing resets isButtonClicked to false, which is what makes the lock button route
            // happen only once per press.
            assertFalse(prefs.isButtonClicked)
        }
        // With the flag left false by the last pass, routing falls through to MainActivity.
        assertEquals(MainActivity::class.java.name, route(splash))
    }

    @Test
    fun theSplashInAppScreenIsForUnpaidUsersOnly() {
        val splash = Steps.launch().get()
        // Only splash_InApp_Screen is set, to "on"; with isPurchased still false this routes to
        // InAppActivity and sets its toDashboard flag.
        SplashScreen.config = RemoteModel(splash_InApp_Screen = RemoteDetailModel("on"))
        assertEquals(InAppActivity::class.java.name, route(splash))
        assertTrue(InAppActivity.toDashboard)
        SharedPrefs(splash).isPurchased = true
        // The same config with isPurchased true goes to MainActivity, so a paid user skips the
        // in-app screen even when it is switched on.
        assertEquals(MainActivity::class.java.name, route(splash))
    }

    @Test
    fun withNoRemoteConfigAndNoStoredCopyGetStartedStillAppears() {
        // With an empty config string the launch must still show Get started.
        val splash = Steps.launch("")
        assertEquals(View.VISIBLE, splash.get().splashScreenBinding.getStartedBtn.visibility)
    }

    @Test
    fun anEmptyRemoteAnswerFallsBackToTheStoredCopy() {
        val prefs = SharedPrefs(Steps.app)
        val results = mutableListOf<Any?>()
        val stored = """{"splash_Inter_Ad":{"value":"on"}}"""
        // The stored copy is written before the fetch, so the callback receives it parsed into a
        // map.
        prefs.setRemoteString(stored)
        RemoteConfigData("topic").getRemoteConfig(Steps.app) { results += it }
        // Steps.idle after each fetch lets its answer arrive before anything is read.
        Steps.idle()
        // The stored string is unchanged after the fetch, so an empty remote answer does not
        // overwrite it.
        assertEquals(stored, prefs.getRemoteString())
        prefs.setRemoteString("{}")
        RemoteConfigData("topic").getRemoteConfig(Steps.app) { results += it }
        Steps.idle()
        // Traced through: the first fetch hands on the stored JSON as splash_Inter_Ad mapped to
        // value "on". After "{}" is stored, the second fetch hands on an empty map, so each
        // callback mirrors the stored copy.
        assertEquals(listOf(mapOf("splash_Inter_Ad" to mapOf("value" to "on")), emptyMap<String, Any>()), results)
    }
}
