/*
 * Checks what must follow the pulled zipper before the lock goes away, for three stored setups: a
 * pattern, a fingerprint, and the forgot question. Each test writes its SharedPrefs values before
 * lockAndPull starts the service, sends screen-off and pulls the zipper. An unlock shows as an
 * empty overlay list. A refusal shows as the list still holding the very same lock view.
 */
package com.alrevex.x_raylocker.lock

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.lock.LockSteps.drawPattern
import com.alrevex.x_raylocker.lock.LockSteps.lockViews
import com.alrevex.x_raylocker.lock.LockSteps.pullZipper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class UnlockOrderTest {
    /**
     * Each test instance builds prefs on this application; the values written through it are in
     * place before the lock appears.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefs(app)

    @Before @After
    fun reset() = Steps.reset()

    /** The screen goes off with the lock service running, and the zipper is pulled down. */
    private fun lockAndPull(): View {
        // The returned controller is not kept, because the tests work only with the overlay view.
        LockSteps.startLockService()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        // single() fails unless exactly one overlay is present after the screen-off.
        val lock = lockViews().single()
        pullZipper(lock)
        return lock
    }

    private fun patternOn() {
        // By drawPattern's numbering this is dots 0, 1 and 2 (the top row, left to right), then
        // dot 5 (the right end of the middle row).
        prefs.setPatternLock("0125")
        prefs.setPatternLockIsChecked(true)
    }

    @Test
    fun withThePatternOnTheSavedPatternIsAskedAfterTheZipperAndOnlyItUnlocks() {
        patternOn()
        val lock = lockAndPull()
        assertEquals(View.GONE, lock.findViewById<View>(R.id.zipper).visibility)
        val pattern = lock.findViewById<View>(R.id.pattern_lock_view)
        assertTrue(pattern.isShown)

        // 0,1,2,4 differs from the saved 0125 only in its last dot, so matching the first three
        // dots is not enough. Dot 4 sits at column 4%3=1, row 4/3=1, which is the centre.
        drawPattern(pattern, 0, 1, 2, 4)
        assertEquals(app.getString(R.string.incorrect_pattern), lock.findViewById<TextView>(R.id.txtForgetSupport).text)
        // Comparing with listOf(lock) proves that the same overlay stays in place rather than
        // being replaced.
        assertEquals(listOf(lock), lockViews())
        drawPattern(pattern, 0, 1, 2, 5)
        assertTrue(lockViews().isEmpty())
    }

    @Test
    fun withFingerprintOnTheZipperLeadsToTheFingerprintWhichUnlocks() {
        // A pattern is stored together with the fingerprint flag, but the pattern-lock switch is
        // left unchecked, so the fingerprint dialog is what must follow the zipper.
        prefs.setPatternLock("0125")
        prefs.setEnableFingerprint(true)
        // The biometric manager, the system feature, the hardware and one enrolled fingerprint are
        // all made to report a usable fingerprint.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprint = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprint.setIsHardwareDetected(true)
        fingerprint.setDefaultFingerprints(1)

        val lock = lockAndPull()
        assertTrue(lock.findViewById<View>(R.id.fingerprintDialog).isShown)
        // A failed read must leave the lock up; only the success that follows removes it. idle()
        // runs the posted callbacks between the steps.
        fingerprint.authenticationFails()
        idle()
        assertEquals(listOf(lock), lockViews())
        fingerprint.authenticationSucceeds()
        idle()
        assertTrue(lockViews().isEmpty())
    }

    @Test
    fun forgotAsksTheSavedQuestionAndOnlyItsAnswerUnlocks() {
        patternOn()
        // The question is stored by its text, and the forgot panel must show that same text as its
        // title.
        prefs.setSecurityQuestion(app.getString(R.string.question2))
        prefs.setSecurityAnswer("Paris")
        val lock = lockAndPull()
        tap(lock.findViewById(R.id.forget_password))
        assertEquals(app.getString(R.string.question2), lock.findViewById<TextView>(R.id.security_title).text)

        val answer = lock.findViewById<EditText>(R.id.answer_text)
        // An empty answer and a wrong answer each show their own message and keep the lock, and
        // the loop runs the same steps for both.
        for ((typed, refusal) in listOf("" to R.string.answer_empty, "Rome" to R.string.answer_incorrect)) {
            answer.setText(typed)
            tap(lock.findViewById(R.id.ok_btn))
            assertEquals(app.getString(refusal), lock.findViewById<TextView>(R.id.incorrect_question).text)
            assertEquals(listOf(lock), lockViews())
        }
        // Only the exact stored answer removes the overlay.
        answer.setText("Paris")
        tap(lock.findViewById(R.id.ok_btn))
        assertTrue(lockViews().isEmpty())
    }
}
