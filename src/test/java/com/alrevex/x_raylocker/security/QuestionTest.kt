/*
 * Sets a security question from the security screen. The spinner picks position 2, a blank answer
 * is refused, and a typed answer stores the question text, its position and the answer. The test
 * then goes back and reopens the screen, which now shows a change form with radio buttons.
 * Choosing the saved question and typing the answer with a trailing space must open the set panel,
 * so a trailing space must not break the match.
 */
package com.alrevex.x_raylocker.security

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.security.securityQuestion.SecurityQuestionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun aPickedQuestionAndTypedAnswerAreSavedAndAnEmptyAnswerIsRefused() {
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.security_constraint))
        val security = open<SecurityActivity>(dash)
        tap(security.get().findViewById(R.id.constraintQuestion))
        val question = open<SecurityQuestionActivity>(security)
        val screen = question.get()
        val prefs = SharedPrefs(screen)
        val answer = screen.findViewById<EditText>(R.id.answer_text)

        // Position 2 maps to question2, as the saved text and position confirm below; idle() runs
        // the posted selection callback.
        screen.findViewById<Spinner>(R.id.type_spinner).setSelection(2)
        idle()
        // Two spaces count as an empty answer, so blank text is refused just as no text is.
        answer.setText("  ")
        tap(screen.findViewById(R.id.ok_btn))
        assertEquals(screen.getString(R.string.answer_empty), answer.error)
        // The refusal saves nothing, so the stored question stays empty.
        assertEquals("", prefs.getSecurityQuestion())

        answer.setText("Paris")
        tap(screen.findViewById(R.id.ok_btn))
        assertEquals(screen.getString(R.string.question2), prefs.getSecurityQuestion())
        assertEquals(2, prefs.getQuestionPosition())
        assertEquals("Paris", prefs.getSecurityAnswer())

        // Back on the screen, the saved question with its answer, as a keyboard leaves it with a
        // trailing space, opens the panel to set a new one.
        Steps.back(question, security)
        tap(security.get().findViewById(R.id.constraintQuestion))
        val change = open<SecurityQuestionActivity>(security).get()
        val choices = change.findViewById<RadioGroup>(R.id.radioGroup)
        (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }
            .first { it.text.toString() == screen.getString(R.string.question2) }.isChecked = true
        change.findViewById<EditText>(R.id.editTextAnswer).setText("Paris ")
        tap(change.findViewById(R.id.btnDone))
        // A visible constraintSet shows that the old question and answer were accepted.
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.constraintSet).visibility)
    }
}
