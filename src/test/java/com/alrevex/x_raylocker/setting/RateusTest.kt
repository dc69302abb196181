/*
 * Gives four stars on RateusActivity, reached through fromSettings with 1, and taps rate now. The
 * started intent must be an ACTION_VIEW of the app's store page, and the screen must be finishing.
 */
package com.alrevex.x_raylocker.setting

import android.content.Intent
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.ui.setting.settingActivities.RateusActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: four stars on the rate us screen open the store page and close the screen. */
@RunWith(RobolectricTestRunner::class)
class RateusTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun fourStarsOpenTheStorePage() {
        val screen = fromSettings<RateusActivity>(1).get()
        // The rating is set in code before the tap, and 4f is the value under test.
        screen.rateusBinding.rating.rating = 4f
        tap(screen.rateusBinding.btnRateNow)
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes", store.dataString)
        // The screen closes itself after starting the store intent.
        assertTrue(screen.isFinishing)
    }
}
