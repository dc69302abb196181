/*
 * Walks the dashboard as a user would. Each tile and the crown must start its own screen, the
 * premium card and the exit sheet must answer taps, and the notification banner must appear once
 * notifications are turned off while settings covers the dashboard. Started screens are never
 * built here, except the settings screen that Steps.open builds. Each check instead reads the next
 * started intent from the dashboard's shadow. The second test removes the exit sheet before its ad
 * request can fail and checks that the dashboard keeps running.
 */
package com.alrevex.x_raylocker.dashboard

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.ui.enable.EnableSwitchActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.setting.SettingActivity
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import com.alrevex.x_raylocker.ui.themes.ThemesActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 2: the dashboard's tiles, menu, crown, premium card, exit sheet and notification banner. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun tilesMenuCrownCardExitSheetAndNotificationBanner() {
        // The two flags this test needs on in the stored config: the inner in-app screen and the
        // dashboard native ad, whose top frame holds the premium card.
        val controller = Steps.dashboard("""{"inner_InApp_Screen":{"value":"on"},"dashboard_Native_Ad":{"value":"on"}}""")
        val main = controller.get()
        val card = main.findViewById<View>(R.id.topAdFrameLayoutDashboard).findViewById<View>(R.id.btnUpgrade1)
        // nextStartedActivity takes the intent off the shadow's queue, so after each tap the check
        // sees only the screen that this tap started.
        mapOf(
            R.id.start_enable_constraint to EnableSwitchActivity::class, R.id.themes_constraint to ThemesActivity::class,
            R.id.wallpaper_constraint to WallpaperActivity::class, R.id.sound_constraint to SoundActivity::class,
            R.id.security_constraint to SecurityActivity::class, R.id.inapp_crown to InAppActivity::class,
        ).forEach { (tile, screen) ->
            tap(main.findViewById(tile))
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // isShown holds only if the card and every parent are visible and attached to a window.
        assertTrue(card.isShown)
        tap(card)
        assertEquals(InAppActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // Back on the dashboard shows the exit sheet instead of finishing, and the idle that
        // follows lets the sheet appear.
        main.onBackPressed()
        Steps.idle()
        tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.exit_no))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)

        tap(main.findViewById(R.id.menu_icon))
        // The menu icon started SettingActivity. Steps.open pauses the dashboard, builds settings
        // over it and then stops the dashboard.
        val settings = Steps.open<SettingActivity>(controller)
        // Notifications are turned off while settings is on top, so the dashboard can see the
        // change only when it comes back.
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        settings.pause()
        // Restart and resume bring back the same dashboard instance, so the banner has to appear
        // without a new dashboard being built.
        controller.restart().resume()
        val banner = main.findViewById<View>(R.id.constraintRequiredPermission)
        assertTrue(banner.isShown)
        tap(banner)
        // The banner's dialog button opens the app's page in system settings, where notifications
        // can be turned back on.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById<Button>(R.id.btnnotification))
        val details = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The data is "package:" followed by this app's package name.
        assertEquals("package:${main.packageName}", details.dataString)

        main.onBackPressed()
        Steps.idle()
        // Yes on the exit sheet finishes the dashboard, unlike No above.
        tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.exit_yes))
        assertTrue(main.isFinishing)
    }

    @Test
    fun anExitSheetClosedBeforeItsAdAnswersLeavesTheDashboardRunning() {
        // Installed from Play, so the exit sheet really asks for its native ad.
        shadowOf(Steps.app.packageManager).setInstallSourceInfo(Steps.app.packageName, "com.android.vending", "com.android.vending")
        val main = Steps.dashboard("""{"exit_Native_Ad":{"value":"on"},"admob_Native_ID":{"value":"unit"}}""").get()
        main.onBackPressed()
        main.supportFragmentManager.executePendingTransactions() // the sheet is up and has asked for its ad
        // The sheet is removed at once, before the looper runs and the ad request can answer.
        main.supportFragmentManager.beginTransaction().remove(main.exitFragment).commitNow()
        Steps.idle() // the ad's failure comes after the sheet has gone
        // The late failure of the ad must neither finish the dashboard nor throw on the sheet that
        // has already gone.
        assertFalse(main.isFinishing)
    }
}
