/*
 * Tests helpers of utils/Extensions.kt one rule at a time. These are the 1500 ms tap guard of
 * singleClick, the installer check, question texts by number, the background drawable by stored
 * index, and the three outcomes of the rate dialog. ShadowSystemClock moves the clock, and the
 * shadow package manager sets the installer. The dialog is driven through its RatingBar and Rate
 * now button on a FeedbackActivity host.
 */
package com.alrevex.x_raylocker.utils

import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.setting.settingActivities.FeedbackActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules of utils/Extensions.kt that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    private val app = Steps.app

    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun singleClickDropsTapsWithin1500Ms() {
        var taps = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        singleClick { taps++ }
        // Traced through: the first call at 5000 ms runs. The call at 6499 ms, 1499 ms later, is
        // dropped. The call at 6500 ms, exactly 1500 ms after the first, runs. So the dropped tap
        // does not restart the wait, and a gap of 1500 ms is enough.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1499))
        singleClick { taps++ }
        assertEquals(1, taps)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        singleClick { taps++ }
        assertEquals(2, taps)
    }

    @Test
    fun onlyThePlayInstallersPassTheInstallerCheck() {
        // With no install source set, the check fails.
        assertFalse(verifyInstallerId(app))
        // Each installer is set as both the initiating and the installing package; only the two
        // Play names pass.
        mapOf("com.android.vending" to true, "com.google.android.feedback" to true, "com.other.store" to false).forEach { (installer, passes) ->
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, installer, installer)
            // The installer name is the assertion message, so a failure names the store that was
            // judged wrongly.
            assertEquals(installer, passes, verifyInstallerId(app))
        }
    }

    @Test
    fun questionsOneToEightAndNothingElse() {
        val ids = listOf(R.string.question1, R.string.question2, R.string.question3, R.string.question4,
            R.string.question5, R.string.question6, R.string.question7, R.string.question8)
        // Number n gives the string of question n for n from 1 to 8; for example, 3 gives
        // question3.
        assertEquals(ids.map(app::getString), (1..8).map { userSelectedQuestion(app, it) })
        // Just outside the range, 0 and 9 both give the literal "invalid option".
        assertEquals(listOf("invalid option", "invalid option"), listOf(0, 9).map { userSelectedQuestion(app, it) })
    }

    @Test
    fun backgroundsZeroToThreeElseTheFirst() {
        // Each index is stored and the drawable is read right away, in the order -1 to 4.
        val shown = listOf(-1, 0, 1, 2, 3, 4).map { SharedPrefs(app).backgroundImageNo = it; app.getXrayBackground() }
        // So 0 to 3 map to xray_bg1 through xray_bg4, and both -1 and 4 fall back to xray_bg1.
        assertEquals(listOf(R.drawable.xray_bg1, R.drawable.xray_bg1, R.drawable.xray_bg2, R.drawable.xray_bg3,
            R.drawable.xray_bg4, R.drawable.xray_bg1), shown)
    }

    /** Through the rate dialog that the enable and wallpaper screens open; its Rate now calls rateClicked. */
    @Test
    fun rateDialogRefusesNoStarsOpensTheStoreFromFourAndThanksBelow() {
        // FeedbackActivity only serves as a set-up host, whose shadow records the intents the
        // dialog starts.
        val host = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Opens a new dialog on each call, sets the stars, taps Rate now, and answers whether the
        // dialog is still showing.
        fun rate(stars: Float): Boolean {
            rateusDialog(host)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<RatingBar>(R.id.rating).rating = stars
            Steps.tap(dialog.findViewById<AppCompatButton>(R.id.btnRateNow))
            return dialog.isShowing
        }
        // Zero stars keeps the dialog open with the fill_stars toast and starts nothing.
        assertTrue(rate(0f))
        assertEquals(app.getString(R.string.fill_stars), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
        // The toast is cleared so that the null check below proves the four star path shows no
        // toast.
        ShadowToast.reset()
        // Four stars closes the dialog and starts a VIEW intent for play.google.com.
        assertFalse(rate(4f))
        assertNull(ShadowToast.getTextOfLatestToast())
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data?.host)
        // Three stars, one below the store case, closes the dialog with the rating_stars toast and
        // opens no store.
        assertFalse(rate(3f))
        assertEquals(app.getString(R.string.rating_stars), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
