/*
 * Runs the lock service through a full cycle, starting it the way the enable switch does and
 * checking its foreground notification layout. Screen-off and screen-on broadcasts then put up
 * exactly one zipper overlay; pulling the zipper removes it, with two sounds and a 500 ms
 * vibration. A second lock is dismissed by its button, which opens SplashScreen in a new task and
 * sets the stored button flag. Once the service is destroyed, a screen-off adds no overlay.
 */
package com.alrevex.x_raylocker.lock

import android.content.Intent
import android.os.Vibrator
import android.view.View
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.lock.LockSteps.pullZipper
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.zipAnimation.foregroundService.LockScreenService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun whileTheServiceRunsTheZipperCoversTheScreenAndPullingItDownUnlocksWithSoundAndVibration() {
        val app = RuntimeEnvironment.getApplication()
        // Installed before the service starts, so that every player the service prepares gets the
        // 300 ms media info and is recorded when it starts.
        val played = LockSteps.soundsPlayed()
        val service = LockSteps.startLockService()
        assertEquals(R.layout.custom_notification,
            shadowOf(service.get()).lastForegroundNotification.contentView.layoutId)

        // Both broadcasts are sent, yet single() below demands exactly one overlay, so the pair
        // must not put up the lock twice.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        val lock = LockSteps.lockViews().single()
        pullZipper(lock)
        assertTrue(LockSteps.lockViews().isEmpty())
        assertEquals(2, played.size) // the pull's sound, then the unlock's
        // The shadow vibrator reports the length of the last vibration requested.
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        // Locked again; the lock button opens the app.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        tap(LockSteps.lockViews().single().findViewById<View>(R.id.constraintButton))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreen::class.java.name, opened.component?.className)
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK. The same check
        // also requires that the stored button flag was set by the tap.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && SharedPrefs(app).getIsButtonClicked())
        assertTrue(LockSteps.lockViews().isEmpty())

        // Destroying the controller runs the service's onDestroy. The screen-off after it must
        // then leave no overlay, so nothing may still answer that broadcast.
        service.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(LockSteps.lockViews().isEmpty())
    }
}
