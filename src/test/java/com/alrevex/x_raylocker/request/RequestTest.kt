/*
 * Opens the request screen from the wallpapers screen and checks its form through requestBinding.
 * It checks the heading, the refusal of an empty submit, the length check, and the mail that a
 * typed request produces. An empty submit must start no activity and must leave the screen open.
 */
package com.alrevex.x_raylocker.request

import android.content.Intent
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.ui.themes.NewRequestScreenActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: from the wallpapers screen, a typed request goes to a mail app chooser; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun typedRequestGoesToAMailChooserAndEmptyIsRefused() {
        val dashboard = Steps.dashboard()
        tap(dashboard.get().findViewById(R.id.wallpaper_constraint))
        val wallpapers = Steps.open<WallpaperActivity>(dashboard)
        tap(wallpapers.get().findViewById(R.id.imgRequest))
        val screen = Steps.open<NewRequestScreenActivity>(wallpapers).get()
        val form = screen.requestBinding
        // The form's heading is the wallpaper request string.
        assertEquals(screen.getString(R.string.request_wallpaper), form.txtRequest.text)
        tap(form.btnSubmit)
        assertEquals(screen.getString(R.string.request_error), form.editRequest.error)
        // A null intent proves that the empty submit started nothing.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)

        // Steps.cutBackOverLongText is given the request field and the request_exceed message.
        Steps.cutBackOverLongText(form.editRequest, screen.getString(R.string.request_exceed))

        form.editRequest.setText("Northern lights")
        tap(form.btnSubmit)
        // Steps.mailSent is given the screen and the typed text and returns the mail intent. Its
        // subject must be the app name followed by a fixed request suffix.
        val mail = Steps.mailSent(screen, "Northern lights")
        assertEquals(screen.getString(R.string.app_name) + "-Request for New Wallpapers", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
