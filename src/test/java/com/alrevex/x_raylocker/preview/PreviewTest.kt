/*
 * Reaches the theme preview through the dashboard and themes screens, then pulls its zipper across
 * the whole window. The zipper view must be gone at once. The two sounds, the 500 ms vibration and
 * the activity finishing are checked only after 1000 ms more of idling.
 */
package com.alrevex.x_raylocker.preview

import android.os.Vibrator
import android.view.View
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.lock.LockSteps
import com.alrevex.x_raylocker.lock.LockSteps.pullZipper
import com.alrevex.x_raylocker.ui.themes.ThemesActivity
import com.alrevex.x_raylocker.ui.themes.preview.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun pullingTheZipperDownPlaysTheSoundVibratesAndClosesThePreview() {
        // Installed before the preview is built, so the players it creates are recorded.
        val played = LockSteps.soundsPlayed()
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.themes_constraint))
        val themes = open<ThemesActivity>(dash)
        tap(themes.get().findViewById(R.id.constraintPreview))
        val screen = open<PreviewActivity>(themes)
        val preview = screen.get()

        // The decor view is swiped, so the pull runs from y = 10 down to the full height of the
        // window.
        pullZipper(preview.window.decorView)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.view_zipper_lock).visibility)
        idle(1000)
        assertEquals(2, played.size) // the pull's sound, then the unlock's
        assertEquals(500L, shadowOf(preview.getSystemService(Vibrator::class.java)).milliseconds)
        assertTrue(preview.isFinishing)
        screen.pause().stop().destroy() // and its unlock flag is reset for the next preview
    }
}
