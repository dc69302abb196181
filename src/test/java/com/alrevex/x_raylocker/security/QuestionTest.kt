package com.alrevex.x_raylocker.security

import android.widget.EditText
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
        val screen = open<SecurityQuestionActivity>(security).get()
        val prefs = SharedPrefs(screen)
        val answer = screen.findViewById<EditText>(R.id.answer_text)

        screen.findViewById<Spinner>(R.id.type_spinner).setSelection(2)
        idle()
        answer.setText("  ")
        tap(screen.findViewById(R.id.ok_btn))
        assertEquals(screen.getString(R.string.answer_empty), answer.error)
        assertEquals("", prefs.getSecurityQuestion())

        answer.setText("Paris")
        tap(screen.findViewById(R.id.ok_btn))
        assertEquals(screen.getString(R.string.question2), prefs.getSecurityQuestion())
        assertEquals(2, prefs.getQuestionPosition())
        assertEquals("Paris", prefs.getSecurityAnswer())
    }
}
