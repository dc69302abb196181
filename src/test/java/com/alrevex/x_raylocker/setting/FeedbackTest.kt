/*
 * Opens FeedbackActivity through fromSettings with 0 and checks its form through feedbackBinding.
 * An empty submit puts feedback_error on the field, starts nothing and leaves the screen open. The
 * length check runs with the feedback_exceed message, and a typed message produces a mail
 * addressed to the FEEDBACK_EMAIL string.
 */
package com.alrevex.x_raylocker.setting

import android.content.Intent
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.ui.setting.settingActivities.FeedbackActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17: the typed feedback goes to a mail app chooser; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun typedFeedbackGoesToAMailChooserAndEmptyIsRefused() {
        // fromSettings gets 0 here and 1 in the rate test; get() returns the activity.
        val screen = fromSettings<FeedbackActivity>(0).get()
        val form = screen.feedbackBinding
        tap(form.btnSubmit)
        assertEquals(screen.getString(R.string.feedback_error), form.feedbackEdit.error)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)

        // Steps.cutBackOverLongText is given the feedback field and the feedback_exceed message.
        Steps.cutBackOverLongText(form.feedbackEdit, screen.getString(R.string.feedback_exceed))

        form.feedbackEdit.setText("Lovely zipper")
        tap(form.btnSubmit)
        val mail = Steps.mailSent(screen, "Lovely zipper")
        // EXTRA_EMAIL holds an array of recipients, so it is compared as a one-element array.
        assertArrayEquals(arrayOf(screen.getString(R.string.FEEDBACK_EMAIL)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
