/*
 * Covers saving a pattern on PatternLockActivity. A pattern is stored only when it is drawn twice
 * the same way, as the dot numbers in drawing order. The second test shows that a three-dot
 * drawing gets less_pattern and a mismatched second drawing gets incorrect_pattern. Neither of
 * them saves anything, and neither discards a valid first drawing.
 */
package com.alrevex.x_raylocker.security

import android.view.View
import android.widget.TextView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.lock.LockSteps.drawPattern
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.security.pattern.PatternLockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatternTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun aPatternDrawnTwiceIsSaved() {
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.security_constraint))
        val security = open<SecurityActivity>(dash)
        tap(security.get().findViewById(R.id.constraintPattern))
        val screen = open<PatternLockActivity>(security).get()
        val pattern = screen.findViewById<View>(R.id.pattern_lock_view)

        // Dots 0,1,2,5,8 trace the top row, then go down the right column.
        drawPattern(pattern, 0, 1, 2, 5, 8)
        assertEquals(screen.getString(R.string.redraw_pattern), screen.findViewById<TextView>(R.id.statusText).text)
        drawPattern(pattern, 0, 1, 2, 5, 8)
        // The two matching drawings are saved as "01258", and the screen closes.
        assertEquals("01258", SharedPrefs(screen).getPatternLock())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shortAndUnlikePatternsAreRefusedAndTheFirstDrawingStillCounts() {
        // setup() runs create, start, resume and visible, so the pattern view is laid out and can
        // take touches.
        val screen = Robolectric.buildActivity(PatternLockActivity::class.java).setup().get()
        val pattern = screen.findViewById<View>(R.id.pattern_lock_view)
        val status = screen.findViewById<TextView>(R.id.statusText)
        // Three dots are refused while four (3458 below) are accepted, so the minimum length is
        // four.
        drawPattern(pattern, 0, 1, 2)
        assertEquals(screen.getString(R.string.less_pattern), status.text)
        // idle() runs the posted work before the next drawing.
        idle()
        drawPattern(pattern, 3, 4, 5, 8)
        // 3,4,5,2 differs from the first drawing 3,4,5,8 in its last dot, so it is refused as
        // incorrect.
        drawPattern(pattern, 3, 4, 5, 2)
        assertEquals(screen.getString(R.string.incorrect_pattern), status.text)
        idle()
        drawPattern(pattern, 3, 4, 5)
        assertEquals(screen.getString(R.string.less_pattern), status.text)
        assertFalse(screen.isFinishing)
        // Neither refusal saved anything, so getPatternLock still returns empty.
        assertEquals("", SharedPrefs(screen).getPatternLock())
        drawPattern(pattern, 3, 4, 5, 8)
        // This drawing matches the first valid one, so "3458" is saved; the short and mismatched
        // drawings in between did not replace it.
        assertEquals("3458", SharedPrefs(screen).getPatternLock())
    }
}
