/*
 * Walks the pattern-lock switch on SecurityActivity through each state that the stored prefs set
 * up. Each refusal shows a dialog whose title names what is missing, and its allow button starts
 * the screen that supplies it. Once a pattern and the lock flag are stored, the switch turns the
 * stored pattern-lock flag on and off. Each row then opens its own screen, and the switch stays
 * off.
 */
package com.alrevex.x_raylocker.security

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.enable.EnableSwitchActivity
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.security.fingerprint.EnableFingerprintActivity
import com.alrevex.x_raylocker.ui.security.pattern.PatternLockActivity
import com.alrevex.x_raylocker.ui.security.securityQuestion.SecurityQuestionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun patternSwitchAsksForWhatIsMissingThenTurnsThePatternLockOnAndOffAndTheRowsOpenTheirScreens() {
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.security_constraint))
        val screen = open<SecurityActivity>(dash)
        val security = screen.get()
        val prefs = SharedPrefs(security)
        val switch = security.findViewById<SwitchCompat>(R.id.switch_enable_lock)
        assertFalse(switch.isChecked)

        // No pattern yet: the dialog leads to PatternLockActivity; a pattern but no lock: to EnableSwitchActivity.
        for ((ask, next) in listOf(R.string.enable_pattern_dialog to PatternLockActivity::class.java,
                R.string.enable_lock_flow to EnableSwitchActivity::class.java)) {
            // Both passes tap the same switch; the pattern saved at the end of the first pass is
            // what changes the dialog on the second pass.
            tap(switch)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(security.getString(ask), dialog.findViewById<TextView>(R.id.dialog_title).text)
            tap(dialog.findViewById(R.id.allow))
            assertEquals(next.name, shadowOf(security).nextStartedActivity?.component?.className)
            assertFalse(switch.isChecked || prefs.getPatternLockIsChecked())
            // On the first pass this supplies the pattern the second pass needs; on the second
            // pass it writes the same value again.
            prefs.setPatternLock("0124")
        }

        // A pattern and the lock on: the switch turns the pattern lock on, and off again.
        prefs.setEnableLockIsChecked(true)
        tap(switch)
        // The screen is paused and resumed before the check, so the switch must still be on after
        // onResume runs.
        screen.pause().resume()
        assertTrue(switch.isChecked && prefs.getPatternLockIsChecked())
        // A second tap turns the pattern lock off, in the switch and in prefs alike.
        tap(switch)
        assertFalse(switch.isChecked || prefs.getPatternLockIsChecked())

        for ((row, next) in listOf(R.id.constraintFingerprint to EnableFingerprintActivity::class.java,
                R.id.constraintPattern to PatternLockActivity::class.java,
                R.id.constraintQuestion to SecurityQuestionActivity::class.java)) {
            tap(security.findViewById(row))
            // nextStartedActivity removes each row's intent from the queue, so the next row's
            // intent is read on its own.
            assertEquals(next.name, shadowOf(security).nextStartedActivity?.component?.className)
            screen.pause().resume() // back from it: the switch stays off
            assertFalse(switch.isChecked || prefs.getPatternLockIsChecked())
        }
    }
}
