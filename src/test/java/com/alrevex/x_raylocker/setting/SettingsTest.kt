/*
 * Robolectric tests of the settings list opened from the dashboard's menu, checking what each row
 * does. The row helper scrolls the RecyclerView to a row, lets the list settle and returns the
 * row's inner layout. The started helper reads started screens from the activity's shadow. One
 * test first runs all six rows for an unpaid user. It then marks the user as paid in SharedPrefs
 * and reopens the list, where row 3 has become the more apps link. Steps.reset runs both before
 * and after each test.
 */
package com.alrevex.x_raylocker.setting

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.setting.SettingActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.FeedbackActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.RateusActivity
import com.alrevex.x_raylocker.ui.setting.settingActivities.ShareActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 16: the settings rows, from the dashboard's menu; upgrade becomes more apps once paid. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Running the reset on both sides means a test neither sees nor leaves behind whatever
     * Steps.reset clears.
     */
    @Before @After
    fun reset() = Steps.reset()

    private fun row(screen: SettingActivity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.setting_recycler)
        // The scroll and the Steps.idle call bring the row into the layout so that it gets bound.
        // Without them, an off-screen row has no holder and the !! below fails.
        list.scrollToPosition(position)
        Steps.idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.recycler_constraint_layout)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next started
     * screen, and each check sees only the intent from its own tap.
     */
    private fun started(screen: SettingActivity): Intent = shadowOf(screen).nextStartedActivity

    @Test
    fun rowsOpenTheirScreensLinksPurchaseAndQuit() {
        val res = Steps.app.resources
        // Both link strings go to Steps.installBrowser before any tap, because the privacy row and
        // the paid row 3 start those links.
        Steps.installBrowser(res.getString(R.string.PRIVACY_POLICY_LINK), res.getString(R.string.MORE_APPS_LINK))
        val dashboard = Steps.dashboard()
        tap(dashboard.get().findViewById(R.id.menu_icon))
        val screen = Steps.open<SettingActivity>(dashboard).get()
        // Rows 0 to 2 are matched by index, so row i must start the class at position i of this
        // list; for example, row 1 starts RateusActivity.
        listOf(FeedbackActivity::class, RateusActivity::class, ShareActivity::class).forEachIndexed { i, next ->
            tap(row(screen, i))
            assertEquals(next.java.name, started(screen).component?.className)
        }
        tap(row(screen, 3))
        // For an unpaid user row 3 starts a purchase, and in the test run the only visible outcome
        // is a toast beginning with the cancelled text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase has been cancelled"))
        tap(row(screen, 4))
        assertEquals(res.getString(R.string.PRIVACY_POLICY_LINK), started(screen).dataString)
        // The quit row is checked by its label first, because its tap shows a dialog rather than
        // starting a screen.
        assertEquals(res.getString(R.string.quit), row(screen, 5).findViewById<TextView>(R.id.name_setting).text)
        tap(row(screen, 5))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.exit_yes).isShown)

        // After isPurchased is set, a second menu tap gives a new SettingActivity, so its rows are
        // bound again from the paid state.
        SharedPrefs(screen).isPurchased = true
        tap(dashboard.get().findViewById(R.id.menu_icon))
        val paid = Steps.open<SettingActivity>(dashboard).get()
        // Once the user has paid, row 3 reads more_apps instead of the purchase row, and its tap
        // starts MORE_APPS_LINK as its data.
        assertEquals(res.getString(R.string.more_apps), row(paid, 3).findViewById<TextView>(R.id.name_setting).text)
        tap(row(paid, 3))
        assertEquals(res.getString(R.string.MORE_APPS_LINK), started(paid).dataString)
    }
}
