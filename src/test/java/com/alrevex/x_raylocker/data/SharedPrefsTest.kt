/*
 * Checks SharedPrefs in two ways. Values written through one instance are read back by a fresh
 * instance, with property access and get/set calls mixed on the same keys. A store that nothing
 * has written returns its defaults. Reading through a second instance shows the values come from
 * the stored preferences and not from fields of the instance that wrote them.
 */
package com.alrevex.x_raylocker.data

import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SharedPrefs: the property and get/set forms of a key share one stored value; the defaults. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefsTest {
    private val prefs = SharedPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun propertyAndFunctionFormsReachOneStoredValue() {
        prefs.isPurchased = true
        prefs.setZipperImageNo(3)
        prefs.openScreen = "sound"
        prefs.setSecurityAnswer("rex")
        prefs.showLockButton = false
        val again = SharedPrefs(RuntimeEnvironment.getApplication())
        assertEquals(listOf(true, 3, "sound", "rex", false),
            listOf(again.getIsPurchased(), again.zipperImageNo, again.getOpenScreen(), again.securityAnswer, again.getShowLockButton()))
    }

    @Test
    fun defaults() {
        // Relies on each test getting an empty store, so the values written by the other test are
        // not seen here.
        assertEquals(listOf(2, "wallpaper", true, false, 0, 0, "{}", ""),
            listOf(prefs.zipperImageNo, prefs.openScreen, prefs.showLockButton, prefs.isPurchased,
                prefs.backgroundImageNo, prefs.soundNo, prefs.getRemoteString(), prefs.patternLock))
    }
}
