/*
 * Checks the three outcomes of the fingerprint switch on the screen reached from the security
 * screen. With no saved pattern, the dialog's allow button leads to PatternLockActivity. With a
 * pattern but a biometric manager that cannot authenticate, the switch stays off. With both, the
 * switch and the stored flag turn on and the applied dialog appears. The same switch and prefs
 * carry through all three steps, and the pattern is saved only after the first one.
 */
package com.alrevex.x_raylocker.security

import android.hardware.biometrics.BiometricManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.security.fingerprint.EnableFingerprintActivity
import com.alrevex.x_raylocker.ui.security.pattern.PatternLockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun theSwitchTurnsFingerprintUnlockOnOnlyWhereTheDeviceCanUseIt() {
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.security_constraint))
        val security = open<SecurityActivity>(dash)
        tap(security.get().findViewById(R.id.constraintFingerprint))
        val screen = open<EnableFingerprintActivity>(security).get()
        val prefs = SharedPrefs(screen)
        val switch = screen.findViewById<SwitchCompat>(R.id.switch_fingerprint)

        // No pattern yet: the user is sent to set one.
        tap(switch)
        // getLatestAlertDialog returns the dialog the switch tap has just shown.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.allow))
        assertEquals(PatternLockActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        // The || form fails if either the switch or the stored fingerprint flag turned on.
        assertFalse(switch.isChecked || prefs.getEnableFingerprint())

        prefs.setPatternLock("0125")
        val biometrics = Shadow.extract<ShadowBiometricManager>(screen.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false) // a device without a usable fingerprint
        // A saved pattern is no longer the blocker; only the biometric check can refuse this tap.
        tap(switch)
        assertFalse(switch.isChecked || prefs.getEnableFingerprint())

        biometrics.setCanAuthenticate(true)
        tap(switch)
        // The && form requires both the switch and the stored flag to be on.
        assertTrue(switch.isChecked && prefs.getEnableFingerprint())
        // The dialog shown on success must carry the applied text in dialog_text.
        assertEquals(screen.getString(R.string.fingerprint_applied_text),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.dialog_text).text)
    }
}
