/*
 * Runs one screen that turns the lock-screen foreground service on and off, and only lets it turn
 * on once the overlay permission (plus two vendor permissions and autostart on the
 * manufacturer-specific branch) is in place. The same screen shows a horizontal wallpaper list, a
 * native ad or premium card, and an interstitial ad. onCreate starts an interstitial load and sets
 * the switch from whether LockScreenService is already running in the foreground. Taps then go
 * through checkForPermissions, the permission dialogs and system settings screens. On return, the
 * app lands either in onActivityResult (overlay request code) or in onResume, where
 * isPermissionRequested re-runs checkAllXiaomiPermission. The switch image and the SharedPrefs
 * enable flag are always written together, and ad state is shared through static fields on
 * AdmobNativeAd, InterstitialAdAdmob, SplashScreen and FullscreenActivity.
 */
package com.alrevex.x_raylocker.ui.enable

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityEnableSwitchBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperAdapter
import com.alrevex.x_raylocker.ui.zipAnimation.foregroundService.LockScreenService
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.XiaomiUtilities
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.rateusDialog
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import xyz.kumaraswamy.autostart.Autostart

class EnableSwitchActivity : AppCompatActivity() {
    /**
     * Set to true as soon as the user taps toward "on", before any permission is confirmed, so it
     * can be true while the image still shows off.
     */
    var checkedSwitch = false
    lateinit var enableSwitchBinding: ActivityEnableSwitchBinding
    private var wallpaperRVAdapter: WallpaperAdapter? = null

    /**
     * Set just before the user is sent to a settings screen. onResume reads it to re-run the full
     * vendor check, and checkAllXiaomiPermission clears it, so each request triggers one re-check.
     */
    var isPermissionRequested = false
    /**
     * Compared case-insensitively with "Xiaomi" in checkForPermissions, onActivityResult and
     * onResume to choose the vendor branch.
     */
    val manufacturer = Build.MANUFACTURER
    /**
     * Starts true so the interstitial load in onCreate runs before the first onResume. It is false
     * between onPause and the next onResume, and both loadInterAd and showInterAdmob do nothing
     * while it is false.
     */
    private var isActivityRunning = true
    /**
     * Interstitial state held as a string: empty means no ad of this screen's own, "ready" means
     * loaded, and "alreadyShown" means shown and dismissed. It is also handed to
     * startCountdownTimer when a load begins.
     */
    private var isAdmobReady: String = ""

    /**
     * Registered as a property initializer because the launcher must be registered before the
     * activity reaches STARTED. The result is only logged, and a denial changes nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Log.e("notificationPermission", "notification permission granted")
            }
        }

    /**
     * Requests fullscreen before setContentView so the flag applies to the first layout. The ad
     * load comes before the switch setup, so the loading dialog shows while the switch state is
     * read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        enableSwitchBinding = ActivityEnableSwitchBinding.inflate(layoutInflater)
        setContentView(enableSwitchBinding.root)
        // Writes shared static state on MainActivity before any click here can open
        // WallpaperActivity.
        MainActivity.wallpaperScreen = "enable"
        MainActivity.isSecondTime = true
        // The config value decides whether a real load happens; anything other than "on" just
        // dismisses the loading dialog and checks for a pending rate-us prompt.
        loadInterAd(SplashScreen.config.enable_Lock_Inter_Ad.value)

        // Reads the switch state from the running service instead of the stored preference, and
        // then overwrites the preference to match.
        switchInitialState()
        buttonClicks()
    }


    /**
     * Wires the three click targets and fills the wallpaper strip from SplashScreen.wallpaperList,
     * which is read once here.
     */
    private fun buttonClicks() {

        enableSwitchBinding.switchImageView.setOnClickListener {
            val currentDrawable = enableSwitchBinding.switchImageView.drawable
            val enableSwitchOnDrawable =
                ContextCompat.getDrawable(this, R.drawable.enable_switch_on)
            // Reads the current state from the image itself. Drawables inflated from the same
            // resource share one ConstantState, so after turnSwitchOn set enable_switch_on this
            // comparison is true and the tap turns the switch off.
            if (currentDrawable.constantState == enableSwitchOnDrawable?.constantState) {
                // The switch is currently on, turn it off
                turnSwitchOff()
                checkedSwitch = false
                // Turning off needs no permission, so the service is stopped right away without
                // singleClick. Only the "on" path goes through singleClick.
                stopService(Intent(this, LockScreenService::class.java))
            } else {
                // The switch is currently off, turn it on
                checkedSwitch = true
                singleClick {
                    checkForPermissions()
                }
            }
        }

        enableSwitchBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }

        enableSwitchBinding.seeMore.setOnClickListener {
            singleClick {
                startActivity(
                    Intent(
                        this,
                        WallpaperActivity::class.java
                    )
                )
            }
        }

        // An empty list shows the placeholder animation in place of the RecyclerView.
        if (SplashScreen.wallpaperList.isEmpty()) {
            enableSwitchBinding.notFoundLottie.visibility = View.VISIBLE
            enableSwitchBinding.rvEnable.visibility = View.GONE
        } else {
            enableSwitchBinding.notFoundLottie.visibility = View.GONE
            enableSwitchBinding.rvEnable.visibility = View.VISIBLE
            wallpaperRVAdapter =
                WallpaperAdapter(this, SplashScreen.wallpaperList)
            enableSwitchBinding.rvEnable.layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            enableSwitchBinding.rvEnable.adapter = wallpaperRVAdapter
            // Forces a full bind right after the adapter is attached.
            wallpaperRVAdapter?.notifyDataSetChanged()
        }

    }


    /**
     * Passing Integer.MAX_VALUE removes any cap on the number of entries returned. A match needs
     * both the class name and the foreground flag, so an instance running only as a background
     * service counts as not running. On newer Android versions getRunningServices returns only the
     * caller's own services, which is enough for this check.
     */
    fun isForegroundServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
        for (serviceInfo in runningServices) {
            if ((serviceClass.name == serviceInfo.service.className)) {
                val isForeground = serviceInfo.foreground
                if (isForeground) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Example: the service was started earlier and is still in the foreground, so the else branch
     * shows enable_switch_on and stores true.
     */
    private fun switchInitialState() {
        if (!isForegroundServiceRunning(this, LockScreenService::class.java)) {
            checkedSwitch = false
            turnSwitchOff()
            Log.e("switch", "checkSwitchState() = if")
        } else {
            checkedSwitch = true
            Log.e("switch", "checkSwitchState() = else")
            turnSwitchOn()
        }
    }


    /**
     * Keeps the image and the stored enable flag in step. Every state change on this screen goes
     * through this method or turnSwitchOff.
     */
    private fun turnSwitchOn() {
        enableSwitchBinding.switchImageView.setImageResource(R.drawable.enable_switch_on)
        SharedPrefs(this).setEnableLockIsChecked(true)
    }

    /**
     * Also called by dialog dismiss listeners and by failed permission checks, so any dismissal
     * that is not followed by a successful re-check leaves the switch off.
     */
    internal fun turnSwitchOff() {
        enableSwitchBinding.switchImageView.setImageResource(R.drawable.enable_switch_off)
        SharedPrefs(this).setEnableLockIsChecked(false)
    }


    /**
     * On API 25 and above without overlay permission, opens the vendor bottom sheet or the overlay
     * dialog. With overlay permission, it turns the switch on first and then runs either the full
     * vendor check (which can turn it back off) or starts the service directly. Below API 25 it
     * only starts the service and leaves the switch image as it was.
     */
    internal fun checkForPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (!Settings.canDrawOverlays(this)) {
                if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
                    setPermissionForXiaomi()
                } else {
                    alertWindowPermissionDialog()
                }
            } else {
                turnSwitchOn()
                if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
                    checkAllXiaomiPermission()
                } else {
                    val intent = Intent(this, LockScreenService::class.java)
                    ContextCompat.startForegroundService(this, intent)
                    startService(intent)
                }
            }
        } else {
            startService(Intent(this, LockScreenService::class.java))
        }
    }

    /**
     * Inflates the layout against the content view so its layout params resolve, but does not
     * attach it. The 50-pixel left and right spacing insets the dialog from the screen edges.
     */
    internal fun alertWindowPermissionDialog() {
        val builder = AlertDialog.Builder(this@EnableSwitchActivity)
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.layout_alert_window_dialog, viewGroup, false)
        val alert = builder.create()
        alert.setView(dialogView, 50, 0, 50, 0)
        if (alert.window != null) {
            alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alert.setCancelable(true)
        alert.show()

        // Runs on every dismissal, including the one Allow triggers. The final switch state is
        // decided later, when onActivityResult re-reads the overlay permission.
        alert.setOnDismissListener {
            turnSwitchOff()
        }

        // Looked up after show(), because the dialog's view hierarchy exists only once the dialog
        // is shown.
        val allowButton = alert.findViewById<View>(R.id.allow) as Button

        allowButton.setOnClickListener {
            isPermissionRequested = true
            alert.dismiss()
            turnSwitchOn()
            // The settings screen's result code is ignored. onActivityResult re-reads
            // canDrawOverlays to learn whether the user granted the permission.
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ), REQUEST_OVERLAY_PERMISSION
            )
        }
    }


    /**
     * Example: returning with request code 100 on API 25 or above re-checks the overlay
     * permission. Any other request code only shows the "Foreground Service Stopped" toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (Settings.canDrawOverlays(this)) {
                    if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
                        checkAllXiaomiPermission()
                    } else {
                        turnSwitchOn()
                        ContextCompat.startForegroundService(
                            this,
                            Intent(this, LockScreenService::class.java)
                        )
                        // Either asks for the notification permission or shows the rate-us dialog,
                        // never both on the same pass.
                        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            rateusDialog(this)
                        }
                    }
                } else {
                    // A denial reverts the switch, so the image never shows on without the overlay
                    // permission.
                    Toast.makeText(
                        this,
                        "Permission not granted to alert window",
                        Toast.LENGTH_SHORT
                    ).show()
                    turnSwitchOff()
                }
            }
        } else {
            Toast.makeText(this, "Foreground Service Stopped", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds sixteen explicit vendor autostart or battery-manager screens and offers the first one
     * this device can resolve. If none resolves, no dialog appears, but isPermissionRequested
     * stays true, so the next onResume still re-checks.
     */
    internal fun openAutoStartSettings() {
        isPermissionRequested = true
        val intent = arrayOfNulls<Intent>(16)
        intent[0] = Intent().setComponent(
            ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        )
        intent[1] = Intent().setComponent(
            ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        )
        intent[2] = Intent().setComponent(
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        )
        intent[3] = Intent().setComponent(
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        )
        intent[4] = Intent().setComponent(
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
        )
        intent[5] = Intent().setComponent(
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
        )
        intent[6] = Intent().setComponent(
            ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.startupapp.StartupAppListActivity"
            )
        )
        intent[7] = Intent().setComponent(
            ComponentName(
                "com.oppo.safe",
                "com.oppo.safe.permission.startup.StartupAppListActivity"
            )
        )
        intent[8] = Intent().setComponent(
            ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
            )
        )
        intent[9] = Intent().setComponent(
            ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
            )
        )
        intent[10] = Intent().setComponent(
            ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
        )
        intent[11] = Intent().setComponent(
            ComponentName(
                "com.samsung.android.lool",
                "com.samsung.android.sm.battery.ui.BatteryActivity"
            )
        )
        intent[12] = Intent().setComponent(
            ComponentName(
                "com.samsung.android.lool",
                "com.samsung.android.sm.ui.battery.BatteryActivity"
            )
        )
        intent[13] = Intent().setComponent(
            ComponentName(
                "com.htc.pitroad",
                "com.htc.pitroad.landingpage.activity.LandingPageActivity"
            )
        )
        intent[14] = Intent().setComponent(
            ComponentName(
                "com.asus.mobilemanager",
                "com.asus.mobilemanager.MainActivity"
            )
        )
        intent[15] = Intent().setComponent(
            ComponentName(
                "com.transsion.phonemanager",
                "com.itel.autobootmanager.activity.AutoBootMgrActivity"
            )
        )

        for (element in intent) {
            // Every slot of the array is assigned above; a slot left unassigned would throw here.
            val mIntent = element!!
            // Using MATCH_DEFAULT_ONLY resolves only components that exist on this device and
            // accept an implicit-style default launch.
            if (packageManager.resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                AlertDialog.Builder(this)
                    .setTitle("Enable AutoStart")
                    .setMessage("Please allow X-Ray Lock to always run in the background.")
                    .setPositiveButton(
                        "ALLOW"
                    ) { _, _ ->
                        try {
                            // Launch failures such as a SecurityException from a non-exported
                            // vendor activity are caught and printed, and the dialog simply
                            // closes.
                            startActivity(mIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    .setNegativeButton("CANCEL", null).show()
                // Stops after the first resolvable screen, so at most one dialog is shown.
                break
            }
        }
    }

    /**
     * Opens the vendor permission editor for this package through the "extra_pkgname" extra. If
     * that activity does not exist, the exception is printed and nothing opens, but the flag stays
     * set so onResume still re-checks.
     */
    internal fun openDisplayPopupSettings(context: Context) {
        isPermissionRequested = true
        try {
            val packageName = context.packageName
            val intent = Intent()
            intent.component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", packageName)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


    /**
     * Each resume refreshes the ad slot. On the vendor branch, a pending permission request takes
     * priority, and the interstitial resume is skipped for that resume.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        setBackground(false)
        Log.e("process", "onResume")
        checkNativeAd()

        if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
            if (isPermissionRequested) {
                checkAllXiaomiPermission()
            } else resumeLoadInter()
        } else resumeLoadInter()
    }

    /**
     * Marks the activity as stopped so pending interstitial callbacks do not show anything while
     * the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        setBackground(true)
        Log.e("process", "onPause")
    }


    /**
     * Calls finish() after super, which covers the case where a back callback consumed the press
     * without finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Shows three rows (overlay, popup permission, autostart) with ticks that are set only when
     * the sheet is built and not refreshed while it stays open. Every way of closing the sheet
     * turns the switch off. The return through onActivityResult or onResume then decides whether
     * it goes back on.
     */
    private fun setPermissionForXiaomi() {
        val dialog = BottomSheetDialog(this)
        val view: View = layoutInflater.inflate(R.layout.bottomsheet_permission_dialog, null)
        dialog.setOnDismissListener {
            singleClick {
                turnSwitchOff()
            }
        }

        val tick1 = view.findViewById<ImageView>(R.id.tick1)
        val tick2 = view.findViewById<ImageView>(R.id.tick2)
        val tick3 = view.findViewById<ImageView>(R.id.tick3)
        val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)

        val asHomeButton = view.findViewById<AppCompatButton>(R.id.asHomeButton)
        if (Settings.canDrawOverlays(this)) {
            tick1.setImageResource(R.drawable.checked_icon)
        }
        // Opens the overlay dialog only when the permission is missing, and closes the sheet
        // either way.
        asHomeButton.setOnClickListener {
            singleClick {
                if (!Settings.canDrawOverlays(this)) {
                    alertWindowPermissionDialog()
                }
                dialog.dismiss()
            }
        }

        val asLockButton = view.findViewById<AppCompatButton>(R.id.asLockButton)
        // The numeric code 10021 is passed unchanged to XiaomiUtilities here, in the button
        // handler and in checkAllXiaomiPermission; all three must match.
        if (XiaomiUtilities.isCustomPermissionGranted(this, 10021))
            tick2.setImageResource(R.drawable.checked_icon)

        asLockButton.setOnClickListener {
            singleClick {
                dialog.dismiss()
                if (XiaomiUtilities.isCustomPermissionGranted(
                        this,
                        10021
                    )
                ) {
                    Toast.makeText(
                        this,
                        "Popup window permission already granted",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    openDisplayPopupSettings(this)
                }
            }
        }

        val asBothButton = view.findViewById<AppCompatButton>(R.id.asBothButton)
        // Overrides whatever label the layout defines for this button.
        asBothButton.text = "Enable Auto Start"
        if (checkAutoStartGranted()) tick3.setImageResource(R.drawable.checked_icon)
        asBothButton.setOnClickListener {
            singleClick {
                dialog.dismiss()
                if (checkAutoStartGranted()) {
                    Toast.makeText(this, "Auto start permission already granted", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    openAutoStartSettings()
                }
            }
        }


        // The content view must be set before show() so the sheet opens with its rows in place.
        dialog.setContentView(view)
        dialog.show()
        dialog.setCancelable(true)
    }


    /**
     * Only Autostart.State.ENABLED counts as granted; every other state, including an unknown one,
     * reads as not granted.
     */
    fun checkAutoStartGranted(): Boolean {
        val autoStart = Autostart(applicationContext)
        val state = autoStart.autoStartState
        return state == Autostart.State.ENABLED
    }

    /**
     * Clears the request flag first, so the sheet this method may reopen does not trigger a loop
     * from the next onResume. Example: overlay granted, autostart not enabled → switch off and the
     * sheet opens again with the first tick checked.
     */
    private fun checkAllXiaomiPermission() {
        isPermissionRequested = false
        if (Settings.canDrawOverlays(this) && checkAutoStartGranted() && XiaomiUtilities.isCustomPermissionGranted(
                this,
                10021
            )
        ) {
            turnSwitchOn()
            val intent = Intent(this, LockScreenService::class.java)
            ContextCompat.startForegroundService(this, intent)
            startService(intent)
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                rateusDialog(this)
            }
        } else {
            turnSwitchOff()
            setPermissionForXiaomi()
        }
    }


    /**
     * After the user opened an ad, clears that static flag and loads a fresh native ad behind the
     * shimmer. Otherwise it reuses whatever showNativeAd finds in the cache.
     */
    private fun checkNativeAd() {
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            enableSwitchBinding.adFrameLayoutEnableSwitch.removeAllViews()
            enableSwitchBinding.shimmerLayoutEnableSwitch.visibility = View.VISIBLE
            enableSwitchBinding.shimmerLayoutEnableSwitch.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }

    fun hideAdLayout() {
        enableSwitchBinding.adEnableSwitchContainer.visibility = View.GONE
        enableSwitchBinding.adFrameLayoutEnableSwitch.visibility = View.GONE
        enableSwitchBinding.shimmerLayoutEnableSwitch.visibility = View.GONE
    }


    /**
     * Purchased users and a native config value other than "on" hide the whole ad area. Otherwise
     * the card replaces the frame's content, and two click targets both log the same event and
     * start the purchase flow.
     */
    private fun showPremiumCard(adView: View) {
        if (SharedPrefs(this).getIsPurchased() || (SplashScreen.config.enable_Lock_Native_Ad.value != "on")) {
            hideAdLayout()
        } else {
            enableSwitchBinding.adEnableSwitchContainer.visibility = View.VISIBLE
            enableSwitchBinding.shimmerLayoutEnableSwitch.visibility = View.GONE
            enableSwitchBinding.adFrameLayoutEnableSwitch.visibility = View.VISIBLE
            enableSwitchBinding.adFrameLayoutEnableSwitch.removeAllViews()
            enableSwitchBinding.adFrameLayoutEnableSwitch.addView(adView)

            val parentLayout = adView.findViewById<ConstraintLayout>(R.id.constraintAll)
            parentLayout.setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click",
                        mapOf(
                            "activity" to "EnableSwitchActivity",
                        )
                    )
                    setPurchase(this)
                }
            }
            val btn_upgrade = adView.findViewById<AppCompatButton>(R.id.btnUpgrade1)
            btn_upgrade.setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click",
                        mapOf(
                            "activity" to "EnableLockActivity",
                        )
                    )
                    setPurchase(this)
                }
            }
        }
    }

    /**
     * The user-consent flag from SplashScreen selects which of the two card layouts to inflate.
     */
    private fun decidePremiumCard() {
        if (SplashScreen.isUserConsent) {
            val adView = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(adView)
        } else {
            val adView = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(adView)
        }
    }

    /**
     * No network, a failed installer check or a purchase goes straight to the premium card. With
     * the config "on", a cached ad is shown at once. Otherwise a load is tried and the retry
     * counter is charged. Example: counter values 0, 1 and 2 each allow a load and then increment,
     * so the fourth attempt at counter 3 shows the premium card.
     */
    private fun showNativeAd() {
        enableSwitchBinding.shimmerLayoutEnableSwitch.visibility = View.GONE
        if (!isNetworkAvailable(this) || !verifyInstallerId(this) || SharedPrefs(this).getIsPurchased()) {
            decidePremiumCard()
            return
        }
        Log.e("nativeAd", "in Native Ad Function")
        val adView = layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
        if (SplashScreen.config.enable_Lock_Native_Ad.value == "on") {
            Log.e(
                "nativeAd",
                "admob ad function " + SplashScreen.config.enable_Lock_Native_Ad.value
            )
            if (AdmobNativeAd.nativeAdLoaded == null) {
                Log.e("nativeAd", "admob ad = null")
                Log.e("secondActivityAd", "load ad  = null in if")
                if (AdmobNativeAd.nativeFailed) {
                    Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                    if (AdmobNativeAd.counter <= 2) {
                        loadNativeAdmob()
                        AdmobNativeAd.counter++
                    } else {
                        decidePremiumCard()
                    }
                } else {
                    // When the dashboard native ad is configured "off", this screen loads with the
                    // shimmer showing and does not charge the retry counter.
                    if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                        enableSwitchBinding.adEnableSwitchContainer.visibility = View.VISIBLE
                        enableSwitchBinding.adFrameLayoutEnableSwitch.visibility = View.VISIBLE
                        enableSwitchBinding.shimmerLayoutEnableSwitch.visibility = View.VISIBLE
                        enableSwitchBinding.shimmerLayoutEnableSwitch.startShimmerAnimation()
                        loadNativeAdmob()
                    } else {
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else {
                            decidePremiumCard()
                        }
                    }

                }
            } else {
                Log.e("nativeAd", "admob ad != null populate function")
                Log.e("secondActivityAd", "load ad  != null in else")
                enableSwitchBinding.adEnableSwitchContainer.visibility = View.VISIBLE
                enableSwitchBinding.adFrameLayoutEnableSwitch.visibility = View.VISIBLE
                // The cached ad is bound into a freshly inflated view before it replaces the
                // frame's content.
                AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 0)
                enableSwitchBinding.adFrameLayoutEnableSwitch.removeAllViews()
                enableSwitchBinding.adFrameLayoutEnableSwitch.addView(adView)
            }
        } else {
            decidePremiumCard()

        }
    }


    /**
     * Applies the same network, installer and purchase gate as showNativeAd. On success, the
     * loader's static nativeAdLoaded is bound into the view. On failure, the premium card takes
     * the slot.
     */
    private fun loadNativeAdmob() {
        if (!isNetworkAvailable(this) || !verifyInstallerId(this) || SharedPrefs(this).getIsPurchased()) {
            decidePremiumCard()
            return
        }
        val adView =
            layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
        if (SplashScreen.config.enable_Lock_Native_Ad.value == "on") {
            AdmobNativeAd().loadNativeAd(
                this,
                SplashScreen.config.admob_Native_ID.value,
                0,
                enableSwitchBinding.shimmerLayoutEnableSwitch,
                {
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 0)
                    enableSwitchBinding.adFrameLayoutEnableSwitch.removeAllViews()
                    enableSwitchBinding.adFrameLayoutEnableSwitch.addView(adView)
                }) {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()

        }
    }


    /**
     * Sets the showing flag before it checks anything. In state "ready", the ad is shown and its
     * dismissal callback marks it "alreadyShown" and checks for a pending rate-us prompt.
     */
    private fun showInterAdmob() {
        InterstitialAdAdmob.setInterstitialShowing(true)
        if (isActivityRunning) {

            when (isAdmobReady) {
                "alreadyShown" -> {
                    InterstitialAdAdmob.setInterstitialShowing(false)
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }

                "ready" -> {
                    InterstitialAdAdmob.showInterstitial(this) {
                        isAdmobReady = "alreadyShown"

                        checkIsWallpaperSet()
                    }
                }

                "notReady" -> {
                }

                // No ad of this screen's own to show.
                "" -> InterstitialAdAdmob.setInterstitialShowing(false)
            }
        }
    }

    /**
     * Shows the loading dialog before any check, so every path below must dismiss it. Unsupported
     * conditions skip the ad and go straight to the rate-us check.
     */
    private fun loadInterAd(parameterValue: String?) {
        InterstitialAdAdmob.setInterstitialShowing(true)
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (!isNetworkAvailable(this) || !verifyInstallerId(this) || SharedPrefs(this).getIsPurchased()) {
                InterstitialAdAdmob.setInterstitialShowing(false)
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsWallpaperSet()
                return
            }

            // Only the exact string "on" loads an ad; null or any other value falls to the else
            // branch.
            if (parameterValue == "on") {
                // The timer's callback dismisses the loading dialog and clears the showing flag if
                // the load takes too long.
                startCountdownTimer(
                    isAdmobReady
                ) {
                    InterstitialAdAdmob.setInterstitialShowing(false)
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }

                }

                FirebaseEvents.logEvent(
                    "XL7_Sec_InterRequest",
                    mapOf(
                        "activity" to "EnableLockActivity",
                    )
                )
                InterstitialAdAdmob.loadAd(
                    this, SplashScreen.config.admob_Inter_ID.value,
                    {
                        // A successful load moves the state to "ready" and shows the ad at once.
                        isAdmobReady = "ready"
                        showInterAdmob()
                    },
                    {
                        FirebaseEvents.logEvent(
                            "XL7_Sec_InterFailed",
                            mapOf(
                                "activity" to "EnableLockActivity",
                            )
                        )
                        InterstitialAdAdmob.setInterstitialShowing(false)
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                        // After a failed load, the in-app purchase screen is opened and then the
                        // rate-us check runs.
                        startInApp(this, false)
                        checkIsWallpaperSet()
                    })
            } else {
                InterstitialAdAdmob.setInterstitialShowing(false)
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsWallpaperSet()
            }
        }
    }

    /**
     * A cached interstitial is shown first. Otherwise, a new load starts only when a wallpaper was
     * just set, and it uses the set-wallpaper config key in place of this screen's own key.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        } else if (FullscreenActivity.isWallpaperSet) {
            loadInterAd(SplashScreen.config.set_Wallpaper_Inter_Ad.value)
        }

    }

    /**
     * Clears the static flag before showing the dialog, so each wallpaper set leads to at most one
     * rate-us prompt from this screen.
     */
    private fun checkIsWallpaperSet() {
        if (FullscreenActivity.isWallpaperSet) {
            FullscreenActivity.isWallpaperSet = false
            rateusDialog(this)
        }

    }

    companion object {
        /**
         * Request code that onActivityResult matches to tell the overlay-permission return apart
         * from other results.
         */
        private const val REQUEST_OVERLAY_PERMISSION = 100

    }


}
