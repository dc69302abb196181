/*
 * Drives the in-app screen from the dashboard under Robolectric, with the dashboard built from a
 * JSON config that turns the inner in-app screen on. Steps.installBrowser is given both policy
 * addresses before the screen opens. The test then checks, in order, the delayed close button, the
 * refused purchase, the two link intents and the return to MainActivity. All intents are read from
 * one shadow queue, so each check must consume its intent before the next one is read.
 */
package com.alrevex.x_raylocker.inapp

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 20: from the dashboard's crown: the close button comes late, Purchase answers unpaid, the links open. */
@RunWith(RobolectricTestRunner::class)
class InAppTest {
    /**
     * Runs before and after every test, so each test starts from the state Steps.reset sets and
     * leaves that state behind.
     */
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun closeComesLatePurchaseStaysUnpaidLinksOpen() {
        val res = Steps.app.resources
        Steps.installBrowser(res.getString(R.string.PRIVACY_POLICY_LINK), res.getString(R.string.TERMS_AND_CONDITIONS))
        // The dashboard is built from this JSON; with the in-app flag "on", tapping the crown
        // opens InAppActivity.
        val dashboard = Steps.dashboard("""{"inner_InApp_Screen":{"value":"on"}}""")
        tap(dashboard.get().findViewById(R.id.inapp_crown))
        val screen = Steps.open<InAppActivity>(dashboard).get()
        val close = screen.findViewById<View>(R.id.imgBack)
        // The close button is hidden at first and is shown only after 3000 ms of idling, so a
        // shorter wait would fail the next check.
        assertFalse(close.isShown)
        Steps.idle(3000)
        assertTrue(close.isShown)

        tap(screen.findViewById(R.id.startPurchase))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase has been cancelled"))
        assertFalse(SharedPrefs(screen).isPurchased)

        val accept = screen.findViewById<android.widget.TextView>(R.id.accept)
        // Each clickable span in the accept text is clicked in order after 2000 ms of idling, and
        // the data string of the activity it starts is collected. The result must be the privacy
        // link followed by the terms link, so the order of the spans matters.
        val links = (accept.text as Spanned).getSpans(0, accept.text.length, ClickableSpan::class.java).map {
            Steps.idle(2000)
            it.onClick(accept)
            shadowOf(screen).nextStartedActivity?.dataString
        }
        assertEquals(listOf(res.getString(R.string.PRIVACY_POLICY_LINK), res.getString(R.string.TERMS_AND_CONDITIONS)), links)

        tap(close)
        // nextStartedActivity hands out the oldest unread intent and removes it. The two link
        // intents were already taken above, so the close tap's intent is the one read here.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
