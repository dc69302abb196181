/*
 * Opens the share screen as row 2 of the settings list and taps its four share buttons in turn.
 * Each tap must send ACTION_SEND carrying the app's text and store link. The three app buttons
 * name their target package, while the share more button leaves the package null.
 */
package com.alrevex.x_raylocker.setting

import android.content.Intent
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.ui.setting.settingActivities.ShareActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the app's link goes to WhatsApp, Instagram, Facebook or the chooser of any app. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun theLinkGoesToEachAppAndTheChooser() {
        val screen = fromSettings<ShareActivity>(2).get()
        val share = screen.shareBinding
        val link = "https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes"
        // A chooser wraps the real send intent in EXTRA_INTENT, so sent unwraps it when present
        // and otherwise takes the started intent itself.
        fun sent(): Intent = shadowOf(screen).nextStartedActivity.let { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        // mapOf keeps insertion order, so the buttons are tapped WhatsApp, Instagram, Facebook and
        // then share more. The null of share more is what assertEquals expects as its package.
        val targets = mapOf(share.imgWhatsapp to "com.whatsapp", share.imgInstagram to "com.instagram.android",
            share.imgFb to "com.facebook.katana", share.btnShareMore to null)
        targets.forEach { (button, app) ->
            tap(button)
            val intent = sent()
            assertEquals(Intent.ACTION_SEND, intent.action)
            assertEquals(app, intent.`package`)
            // The expected text joins share_app_text and the link with two newlines, so one
            // newline or a missing link fails.
            assertEquals(screen.getString(R.string.share_app_text) + "\n\n" + link, intent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
