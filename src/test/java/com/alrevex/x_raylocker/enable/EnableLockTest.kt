/*
 * Tests the enable-lock screen reached from the dashboard. Tapping the switch asks for the
 * draw-over-apps permission through a dialog and the system settings screen. On return, the screen
 * starts the lock service, asks for notification permission, and turns both the switch picture and
 * the stored flag on. A second tap stops the service. A screen opened while the system lists the
 * service in the foreground shows the switch on. On a Xiaomi build with the two MIUI app ops
 * denied, the switch opens a sheet whose buttons lead to the overlay dialog, MIUI's permission
 * editor and its autostart screen. Resuming with everything granted starts the service. Grants are
 * set through Robolectric shadows in place of the system screens a user would visit.
 */
package com.alrevex.x_raylocker.enable

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.os.Process
import android.provider.Settings
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.dashboard
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.enable.EnableSwitchActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperModel
import com.alrevex.x_raylocker.ui.zipAnimation.foregroundService.LockScreenService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class EnableLockTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Before and after each test, because the app's static fields live on between tests in one
     * sandbox.
     */
    @Before @After
    fun reset() = Steps.reset()

    /**
     * Dashboard, then the enable tile. Returns the controller so a test can pause and resume the
     * screen.
     */
    private fun openEnableLock(): ActivityController<EnableSwitchActivity> {
        val dash = dashboard()
        tap(dash.get().findViewById(R.id.start_enable_constraint))
        return open(dash)
    }

    /** Notifications are off, as on a fresh install on Android 13 and up. */
    private fun notificationsOff() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

    /**
     * Passes only if the latest permission request asked for exactly one permission,
     * POST_NOTIFICATIONS.
     */
    private fun askedForNotifications(screen: Activity) =
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission?.requestedPermissions)

    /**
     * The resource id the drawable was made from tells which switch picture is shown.
     */
    private fun shows(switch: ImageView) = shadowOf(switch.drawable).createdFromResId

    @Test
    fun theSwitchAsksToDrawOverAppsThenRunsTheLockServiceAndStopsIt() {
        // One wallpaper in the shared list gives this screen's list exactly one item.
        SplashScreen.wallpaperList = listOf(WallpaperModel("one", "file:///none.png", "nature", "", "free"))
        val screen = openEnableLock().get()
        val switch = screen.findViewById<ImageView>(R.id.switchImageView)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvEnable).adapter?.itemCount)

        // Without the overlay permission, the first tap shows a dialog, and its allow button
        // starts the system permission screen for a result.
        tap(switch)
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.allow))
        val ask = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertEquals("package:${app.packageName}", ask.dataString)
        ShadowSettings.setCanDrawOverlays(true) // granted on the system screen
        notificationsOff()
        // Delivering the result makes the screen find the permission granted: it starts the
        // service, and because notifications are off it also asks for them.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null)
        idle()
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        askedForNotifications(screen)
        // The picture and the stored flag turn on together.
        assertTrue(shows(switch) == R.drawable.enable_switch_on && SharedPrefs(app).getEnableLockIsChecked())

        // With the permission already held, this tap goes straight to stopping the service and
        // turns both the picture and the flag off.
        tap(switch)
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertFalse(shows(switch) == R.drawable.enable_switch_on || SharedPrefs(app).getEnableLockIsChecked())

        // Opened while the system reports the service in the foreground, the switch shows it on.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply {
                service = ComponentName(app, LockScreenService::class.java)
                foreground = true
            }))
        // The new screen shows the switch on even though the tap above stored false, so its state
        // comes from the running-services list.
        val reopened = Robolectric.buildActivity(EnableSwitchActivity::class.java).setup().get()
        assertEquals(R.drawable.enable_switch_on, shows(reopened.findViewById(R.id.switchImageView)))

        // See more leads to the wallpaper list.
        tap(screen.findViewById(R.id.seeMore))
        assertEquals(WallpaperActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun onXiaomiThePermissionSheetLeadsToOverlayPopUpAndAutostart() {
        // The manufacturer name selects the Xiaomi path, which checks the two app ops below as
        // well as the overlay permission.
        ShadowBuild.setManufacturer("Xiaomi")
        for (op in listOf(10021, 10008)) // MIUI's pop-up window and autostart, not given yet
            // MODE_IGNORED counts as not given.
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = openEnableLock()
        val screen = controller.get()
        val switch = screen.findViewById<ImageView>(R.id.switchImageView)
        // Taps the switch to show the sheet again and finds the button on the newest dialog, so
        // each button is checked on a sheet of its own.
        fun sheetButton(id: Int) = run { tap(switch); ShadowDialog.getLatestDialog().findViewById<android.view.View>(id) }

        // The home button asks for the overlay permission through the same allow dialog used
        // elsewhere.
        tap(sheetButton(R.id.asHomeButton))
        val overlay = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(overlay.isShowing && overlay.findViewById<android.view.View>(R.id.allow) != null)
        overlay.dismiss()

        // The lock button opens MIUI's permission editor, told which package to edit through
        // extra_pkgname.
        tap(sheetButton(R.id.asLockButton))
        val popUp = shadowOf(screen).nextStartedActivity
        assertEquals("com.miui.permcenter.permissions.PermissionsEditorActivity", popUp.component?.className)
        assertEquals(app.packageName, popUp.getStringExtra("extra_pkgname"))

        // Registered so that the autostart activity resolves, and the app opens it after the
        // positive button of its confirmation dialog.
        val autostart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(autostart)
        tap(sheetButton(R.id.asBothButton))
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(autostart, shadowOf(screen).nextStartedActivity?.component)

        // Back with every permission given: the lock runs and notifications are asked for.
        ShadowSettings.setCanDrawOverlays(true)
        for (op in listOf(10021, 10008))
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        notificationsOff()
        // Pausing and resuming plays the return from the system screens, and the check on resume
        // now finds every permission given.
        controller.pause().resume()
        assertEquals(LockScreenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        askedForNotifications(screen)
    }
}
