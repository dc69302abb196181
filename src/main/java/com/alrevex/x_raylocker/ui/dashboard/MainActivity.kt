/*
 * Runs the dashboard screen. It sends taps on the menu, the crown and the feature cards to other
 * screens, and it fills one of three ad slots (top, mid or bottom, picked by the remote value
 * dashboard_Native_Ad) with a native ad or, if that fails, a premium upsell card. onCreate starts
 * shimmer placeholders, the native load and the click wiring; onResume checks notification
 * permission again, may load an interstitial after a sound was set, and re-attaches the cached
 * native ad and the collapsible banner. loadInterAd, its callbacks and showInterAdmob share
 * isAdmobReady and isActivityRunning, so a loaded interstitial is shown only while this screen is
 * in the foreground, and static fields on SplashScreen, InterstitialAdAdmob and AdmobNativeAd
 * carry ad state between screens.
 */
package com.alrevex.x_raylocker.ui.dashboard

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobCollapsibleBanner
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityMainBinding
import com.alrevex.x_raylocker.ui.enable.EnableSwitchActivity
import com.alrevex.x_raylocker.ui.security.SecurityActivity
import com.alrevex.x_raylocker.ui.setting.SettingActivity
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.ThemesActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.utils.ExitFragment
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.fetchImagesWithVolley
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.jsonFetchingError
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.verifyInstallerId

class MainActivity : AppCompatActivity() {
    /**
     * Set to true just before the app details settings screen is opened from showSettingDialog; it
     * is not read within this class.
     */
    var inSettings: Boolean = false

    private lateinit var mainBinding: ActivityMainBinding

    /**
     * A single exit dialog instance for the life of the activity; back presses toggle it, and
     * onPause or a return from a clicked native ad dismisses it.
     */
    val exitFragment = ExitFragment()
    /**
     * True from onResume until onPause. loadInterAd and showInterAdmob check it, so an
     * interstitial that finishes loading while the screen is in the background is not shown. It
     * starts as true because onCreate runs before the first onResume.
     */
    private var isActivityRunning = true
    /**
     * String state for the dashboard interstitial: empty at first, "ready" once the load succeeds,
     * and "alreadyShown" once showInterstitial reports back. showInterAdmob shows only in the
     * "ready" state.
     */
    private var isAdmobReady = ""
    /**
     * Limits the notification request made from onResume to once per activity instance, even
     * though onResume runs on every return to this screen.
     */
    private var shouldExecute = true
    companion object {
        var wallpaperScreen = ""

        /**
         * Shared across instances and not assigned in this class. When false, onResume may request
         * notification permission. When true, onResume instead checks whether notifications are on
         * and shows the permission banner.
         */
        var isSecondTime = false
    }



    /**
     * Updated from the permission result, from areNotificationsEnabled in onResume, or set to true
     * outright below Android 13.
     */
    var hasNotificationPermissionGranted = false
    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the activity reaches STARTED. The callback only records whether the user granted the
     * permission.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        hasNotificationPermissionGranted = isGranted
        if (isGranted) {
            Log.e("notificationPermission", "notification permission granted")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is set before setContentView so the first layout pass already uses
        // the fullscreen window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        FirebaseEvents.logEvent("XL_7_Dashboard_View", mapOf("activity" to "MainActivity"))
        // Follows up on the splash interstitial. In the "ready" state it is shown here unless the
        // splash in-app screen is "on". In the "alreadyShown" state the notification request is
        // made instead.
        if(SplashScreen.isSplashAdmobReady == "ready"){
            if(SplashScreen.config.splash_InApp_Screen.value != "on") {
                InterstitialAdAdmob.showInterstitial(this) { }
            }
        }
        else if(SplashScreen.isSplashAdmobReady == "alreadyShown"){
            android13NotificationPermission()
        }
        // The crown that opens the purchase screen is hidden for buyers and when the inner in-app
        // screen config is anything but "on". INVISIBLE keeps its space in the layout.
        if(SharedPrefs(this).getIsPurchased() || SplashScreen.config.inner_InApp_Screen.value != "on"){
            mainBinding.inappCrown.visibility = View.INVISIBLE
        }
        else{
            mainBinding.inappCrown.visibility = View.VISIBLE
        }


        // Shimmer first: showShimmerLayout picks the slot and clears it, then loadNativeAdmob
        // fills the same slot. If dashboard_Native_Ad has an unknown value, every slot stays
        // hidden.
        showShimmerLayout()
        loadNativeAdmob()
        buttonClicks()
    }
    /**
     * Every entry point is wrapped in singleClick; apart from the crown, which goes through
     * startInApp, each tap starts one screen with an explicit Intent.
     */
    private fun buttonClicks(){
        mainBinding.menuIcon.setOnClickListener {
            singleClick {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }

        mainBinding.inappCrown.setOnClickListener {
            singleClick {
                // The second argument is true here and on the premium cards, and false only on the
                // interstitial failure path in loadInterAd.
                startInApp(this, true)
            }
        }
        mainBinding.startEnableConstraint.setOnClickListener {
            singleClick {
                startActivity(Intent(this, EnableSwitchActivity::class.java))
            }
        }


        mainBinding.themesConstraint.setOnClickListener {
            singleClick {
                startActivity(Intent(this, ThemesActivity::class.java))
            }

        }
        mainBinding.wallpaperConstraint.setOnClickListener {
            singleClick {
                startActivity(Intent(this, WallpaperActivity::class.java))
            }

        }
        mainBinding.soundConstraint.setOnClickListener {
            singleClick {
                startActivity(Intent(this, SoundActivity::class.java))
            }

        }
        mainBinding.securityConstraint.setOnClickListener {
            singleClick {
                startActivity(Intent(this, SecurityActivity::class.java))
            }

        }



    }





    /**
     * Chooses the placeholder slot from the remote value, where "top" and "on" mean the same slot.
     * For example "mid" makes the mid container, shimmer and frame visible, hides the top and
     * bottom slots, and starts the mid shimmer.
     */
    private fun showShimmerLayout() {
        when(SplashScreen.config.dashboard_Native_Ad.value) {
            "bottom" -> {
                showBottomAdLayout()
                mainBinding.bottomAdFrameLayoutDashboard.removeAllViews()
                mainBinding.bottomShimmerLayoutDashboard.startShimmerAnimation()
            }

            "mid" -> {
                showMidAdLayout()
                mainBinding.midAdFrameLayoutDashboard.removeAllViews()
                mainBinding.midShimmerLayoutDashboard.startShimmerAnimation()
            }

            "top", "on" -> {
                showTopAdLayout()
                mainBinding.topAdFrameLayoutDashboard.removeAllViews()
                mainBinding.topShimmerLayoutDashboard.startShimmerAnimation()
            }
            else -> {
                hideAllLayouts() // Handle unexpected situations
            }

        }
    }




    /**
     * Marks the screen as not running before anything else, so ad callbacks that fire while in the
     * background skip showing. An exit dialog that is showing is closed so it is not left open on
     * return.
     */
    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        setBackground(true)
        if(exitFragment.isAdded) {
            exitFragment.dismissFragment()

        }

    }






    /**
     * Back never finishes the activity here, because super is not called. The first press opens
     * the exit dialog and a second press while it is attached closes it.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Dismisses only when the fragment is both attached and visible; otherwise it does nothing.
     */
    private fun closeExitDialogIfShowing() {
        if (exitFragment != null && exitFragment.isAdded && exitFragment.isVisible) {
            exitFragment.dismissFragment()
        }
    }

    private fun showExitDialog() {
        // isAdded guards against showing the same fragment instance twice, which would throw.
        if(!(exitFragment.isAdded)){

            exitFragment.show(supportFragmentManager, "exit_dialog_tag")
        }
        else{
            closeExitDialogIfShowing()
        }
    }

    override fun onResume() {
        super.onResume()

        // Fetches the wallpapers again only when the list is still empty and the earlier fetch set
        // the error flag, so a good list is not fetched again on each resume.
        if(SplashScreen.wallpaperList.isEmpty() && jsonFetchingError){
            fetchImagesWithVolley(this)
        }
        // Set before the ad code below, because showInterAdmob needs it to be true before it shows
        // anything.
        isActivityRunning = true
        setBackground(false)

        // First-visit path: the notification request is made only after the splash interstitial
        // has been shown, and shouldExecute keeps it to one request per instance.
        if(!isSecondTime) {
            if (SplashScreen.isSplashAdmobReady == "alreadyShown") {

                if (shouldExecute) {
                    android13NotificationPermission()
                    shouldExecute = false
                }
            }
        }

        // When notifications are still off, shouldShowRequestPermissionRationale returns false
        // both when the permission was never asked for and when it was denied permanently. In
        // those cases the banner appears and a tap opens the settings dialog.
        if(isSecondTime) {
            val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (areNotificationsEnabled) {
                // Notification permission is granted, proceed accordingly
                hasNotificationPermissionGranted = true
                mainBinding.constraintRequiredPermission.visibility = View.GONE

            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    mainBinding.constraintRequiredPermission.visibility = View.VISIBLE

                    mainBinding.constraintRequiredPermission.setOnClickListener {
                        singleClick {
                            showSettingDialog()
                        }
                    }
                }
            }

        }




        // A cached interstitial goes to showInterAdmob, which still needs isAdmobReady to be
        // "ready". Otherwise, after a sound was set, the flag is cleared first so a later resume
        // does not load again, and the load follows the set_Sound_Inter_Ad config value.
        if(InterstitialAdAdmob.interstitialAd != null){

            showInterAdmob()
        }
        else if(SoundActivity.isSoundSet){
            SoundActivity.isSoundSet = false
            loadInterAd(SplashScreen.config.set_Sound_Inter_Ad.value)



        }
        // Runs on every resume, after the interstitial branch, so the native slot and the banner
        // are rebuilt even when an interstitial is pending.
        resumeLoadNative()
        showAdmobCollapsibleBannerAd()

    }


    /**
     * Needs the network, a passing installer check, no purchase and a config value of "on"; any
     * failed check hides the banner frame. A banner already held in adViewCollapsible is shown
     * again without a new load.
     */
    private fun showAdmobCollapsibleBannerAd(){
        if(isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
            if(SplashScreen.config.dashboard_Collapsible_Banner_Ad.value == "on") {
                if (AdmobCollapsibleBanner.adViewCollapsible == null) {
                    // The same frame is passed for both view arguments. On success the ad is shown
                    // in it, on failure the frame is hidden, and the last two callbacks do
                    // nothing.
                    AdmobCollapsibleBanner.getInstance().loadAdmobCollapsible(
                        this,
                        mainBinding.adCollapsibleBannerFrame,
                        mainBinding.adCollapsibleBannerFrame,
                        {
                            AdmobCollapsibleBanner.getInstance().showCollapsibleAd(mainBinding.adCollapsibleBannerFrame)
                        },
                        {
                            mainBinding.adCollapsibleBannerFrame.visibility = View.GONE
                        },
                        { }, { }
                    )
                } else {
                    AdmobCollapsibleBanner.getInstance().showCollapsibleAd(mainBinding.adCollapsibleBannerFrame)
                }
            }
            else{
                mainBinding.adCollapsibleBannerFrame.visibility = View.GONE
            }
        }else{
            mainBinding.adCollapsibleBannerFrame.visibility = View.GONE
        }

    }


    /**
     * Three cases. A clicked native ad forces a fresh load with a new shimmer. No cached ad shows
     * the premium card, which also happens right after onCreate if the load has not finished,
     * until the load's success callback replaces the card. Otherwise, with the network up, a new
     * NativeAdView is inflated and bound to the cached ad in the configured slot.
     */
    private fun resumeLoadNative(){
        // The flag is reset here so that only one fresh load follows each click.
        if(AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            closeExitDialogIfShowing()
            showShimmerLayout()
            loadNativeAdmob()
        }
        else if (AdmobNativeAd.nativeAdLoaded == null) {
            showPremiumCard()
        }
        else if (isNetworkAvailable(this)) {
            when (SplashScreen.config.dashboard_Native_Ad.value) {
                "mid" -> {
                    mainBinding.midAdFrameLayoutDashboard.visibility = View.VISIBLE
                    mainBinding.adMidContainer.visibility = View.VISIBLE
                    val adView =
                        layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                    // The non-null assertion holds because the branch before this one handled a
                    // null nativeAdLoaded.
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                    mainBinding.midAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.midAdFrameLayoutDashboard.addView(adView)

                }
                "top", "on" -> {
                    mainBinding.topAdFrameLayoutDashboard.visibility = View.VISIBLE
                    mainBinding.adTopContainer.visibility = View.VISIBLE
                    val adView =
                        layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                    mainBinding.topAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.topAdFrameLayoutDashboard.addView(adView)

                }
                "bottom" -> {
                    mainBinding.bottomAdFrameLayoutDashboard.visibility = View.VISIBLE
                    mainBinding.adBottomContainer.visibility = View.VISIBLE
                    val adView =
                        layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                    mainBinding.bottomAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.bottomAdFrameLayoutDashboard.addView(adView)

                }
                else -> {
                    Log.e("native", "Dashboard native not on")
                }
            }
        }
    }

    /**
     * Shows only when the activity is in the foreground and the load callback has set isAdmobReady
     * to "ready". After showing, the state becomes "alreadyShown" so the same ad is not shown
     * again. In any other state nothing is shown and the flag is cleared.
     */
    private fun showInterAdmob(){
        // The flag is raised before the checks. Only the not-ready branch lowers it again; in the
        // ready case it stays raised while the ad is shown.
        InterstitialAdAdmob.interstitialShowing = true


        if (isActivityRunning) {
            if (isAdmobReady == "ready") {
                InterstitialAdAdmob.showInterstitial(this) {
                    isAdmobReady = "alreadyShown"
                }
            } else InterstitialAdAdmob.interstitialShowing = false
        }
    }



    /**
     * Each show helper makes its own slot visible and calls the hide helpers for the other two, so
     * at most one slot is visible at a time.
     */
    private fun showTopAdLayout() {
        mainBinding.adTopContainer.visibility = View.VISIBLE
        mainBinding.topShimmerLayoutDashboard.visibility = View.VISIBLE
        mainBinding.topAdFrameLayoutDashboard.visibility = View.VISIBLE
        mainBinding.topAdFrameLayoutDashboard.removeAllViews() // Clear existing ads
        hideMidAdLayout()
        hideBottomAdLayout()
    }

    private fun hideTopAdLayout() {
        mainBinding.adTopContainer.visibility = View.GONE
        mainBinding.topShimmerLayoutDashboard.visibility = View.GONE
        mainBinding.topAdFrameLayoutDashboard.visibility = View.GONE
    }

    private fun showMidAdLayout() {
        mainBinding.adMidContainer.visibility = View.VISIBLE
        mainBinding.midShimmerLayoutDashboard.visibility = View.VISIBLE
        mainBinding.midAdFrameLayoutDashboard.visibility = View.VISIBLE
        mainBinding.midAdFrameLayoutDashboard.removeAllViews() // Clear existing ads
        hideTopAdLayout()
        hideBottomAdLayout()
    }

    private fun hideMidAdLayout() {
        mainBinding.adMidContainer.visibility = View.GONE
        mainBinding.midShimmerLayoutDashboard.visibility = View.GONE
        mainBinding.midAdFrameLayoutDashboard.visibility = View.GONE
    }

    private fun showBottomAdLayout() {
        mainBinding.adBottomContainer.visibility = View.VISIBLE
        mainBinding.bottomShimmerLayoutDashboard.visibility = View.VISIBLE
        mainBinding.bottomAdFrameLayoutDashboard.visibility = View.VISIBLE
        mainBinding.bottomAdFrameLayoutDashboard.removeAllViews() // Clear existing ads
        hideTopAdLayout()
        hideMidAdLayout()
    }

    private fun hideBottomAdLayout() {
        mainBinding.adBottomContainer.visibility = View.GONE
        mainBinding.bottomShimmerLayoutDashboard.visibility = View.GONE
        mainBinding.bottomAdFrameLayoutDashboard.visibility = View.GONE
    }
    /**
     * Hides all three slots; used when the slot value is unknown and when the user has purchased.
     */
    private fun hideAllLayouts() {
        hideTopAdLayout()
        hideMidAdLayout()
        hideBottomAdLayout()
    }


    /**
     * Loads only with the network up, a passing installer check and no purchase; otherwise, or
     * when the slot value is unknown, the premium card takes the slot. A single NativeAdView is
     * inflated here and handed to the loader for the chosen slot.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {

            val adView =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            when (SplashScreen.config.dashboard_Native_Ad.value) {
                "on", "top" -> {
                    loadingTopNative(adView)
                }


                "mid" -> {
                    loadingMidNative(adView)
                }


                "bottom" -> {
                    loadingBottomNative(adView)


                }
                else -> {

                    showPremiumCard()
                }
            }


        }
        else {

            showPremiumCard()
        }

    }


    /**
     * Clears the cached ad before loading, so resumeLoadNative does not bind an old ad while this
     * load is running. The success callback expects loadNativeAd to have set nativeAdLoaded before
     * calling it, then binds the ad into the top frame; on failure the premium card fills the
     * slot.
     */
    private fun loadingTopNative(adView: NativeAdView) {
        AdmobNativeAd.nativeAdLoaded = null
        AdmobNativeAd().loadNativeAd(this,
            SplashScreen.config.admob_Native_ID.value, 1,
            mainBinding.topShimmerLayoutDashboard,
            {
                mainBinding.topAdFrameLayoutDashboard.visibility = View.VISIBLE
                mainBinding.adTopContainer.visibility = View.VISIBLE

                AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!,adView, 1)
                mainBinding.topAdFrameLayoutDashboard.removeAllViews()
                mainBinding.topAdFrameLayoutDashboard.addView(adView)

            }, {
                showPremiumCard()
            }
        )



    }

    /**
     * Same flow as the top loader, but it drives the mid shimmer and fills the mid frame.
     */
    private fun loadingMidNative(adView: NativeAdView) {
        AdmobNativeAd.nativeAdLoaded = null
        AdmobNativeAd().loadNativeAd(this,
            SplashScreen.config.admob_Native_ID.value, 1,
            mainBinding.midShimmerLayoutDashboard,
            {
                mainBinding.midAdFrameLayoutDashboard.visibility = View.VISIBLE
                mainBinding.adMidContainer.visibility = View.VISIBLE
                AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!,adView, 1)
                mainBinding.midAdFrameLayoutDashboard.removeAllViews()
                mainBinding.midAdFrameLayoutDashboard.addView(adView)

            }, {
                showPremiumCard()
            }
        )
    }


    /**
     * Same flow as the top loader, but it drives the bottom shimmer and fills the bottom frame.
     */
    private fun loadingBottomNative(adView: NativeAdView) {
        AdmobNativeAd.nativeAdLoaded = null
        AdmobNativeAd().loadNativeAd(this,
            SplashScreen.config.admob_Native_ID.value, 1,
            mainBinding.bottomShimmerLayoutDashboard,
            {
                mainBinding.bottomAdFrameLayoutDashboard.visibility = View.VISIBLE
                mainBinding.adBottomContainer.visibility = View.VISIBLE

                AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!,adView, 1)
                mainBinding.bottomAdFrameLayoutDashboard.removeAllViews()
                mainBinding.bottomAdFrameLayoutDashboard.addView(adView)

            }, {
                showPremiumCard()
            }
        )
    }



    /**
     * For non-buyers it stops and hides the shimmer of the configured slot and puts a freshly
     * inflated large_premium_card in its frame. In the top slot both the whole card and its button
     * open the purchase flow; in the mid and bottom slots only the button does. Buyers get every
     * slot hidden.
     */
    private fun showPremiumCard() {
        if(!(SharedPrefs(this).getIsPurchased())){
            when (SplashScreen.config.dashboard_Native_Ad.value) {


                "mid" -> {
                    val adView = layoutInflater.inflate(R.layout.large_premium_card, null)
                    mainBinding.adMidContainer.visibility = View.VISIBLE
                    mainBinding.midShimmerLayoutDashboard.stopShimmerAnimation()
                    mainBinding.midShimmerLayoutDashboard.visibility = View.GONE
                    mainBinding.midAdFrameLayoutDashboard.visibility = View.VISIBLE
                    mainBinding.midAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.midAdFrameLayoutDashboard.addView(adView)
                    adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                        singleClick {
                            startInApp(this, true)
                        }
                    }
                }

                "on", "top" -> {
                    val adView = layoutInflater.inflate(R.layout.large_premium_card, null)
                    mainBinding.adTopContainer.visibility = View.VISIBLE

                    mainBinding.topShimmerLayoutDashboard.stopShimmerAnimation()
                    mainBinding.topShimmerLayoutDashboard.visibility = View.GONE
                    mainBinding.topAdFrameLayoutDashboard.visibility = View.VISIBLE
                    mainBinding.topAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.topAdFrameLayoutDashboard.addView(adView)
                    adView.findViewById<ConstraintLayout>(R.id.constraintAll).setOnClickListener {
                        singleClick {
                            startInApp(this, true)
                        }
                    }
                    adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                        singleClick {
                            startInApp(this, true)
                        }
                    }
                }

                "bottom" -> {
                    val adView = layoutInflater.inflate(R.layout.large_premium_card, null)

                    mainBinding.adBottomContainer.visibility = View.VISIBLE
                    mainBinding.bottomShimmerLayoutDashboard.stopShimmerAnimation()
                    mainBinding.bottomShimmerLayoutDashboard.visibility = View.GONE
                    mainBinding.bottomAdFrameLayoutDashboard.visibility = View.VISIBLE

                    mainBinding.bottomAdFrameLayoutDashboard.removeAllViews()
                    mainBinding.bottomAdFrameLayoutDashboard.addView(adView)
                    adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                        singleClick {
                            startInApp(this, true)
                        }
                    }
                }
                else -> {
                    hideAllLayouts() // Handle unexpected situations
                }
            }
        }
        else{
            hideAllLayouts()

        }

    }


    /**
     * Shows the loading dialog at once, then requests an interstitial only while the screen is
     * running, the checks pass and parameterValue is "on". In every branch except a successful
     * load, the dialog is closed again right away.
     */
    private fun loadInterAd(parameterValue: String?) {
        // Marked as showing from the start of the load, and cleared again when the load fails, the
        // ad is switched off or no ad may be requested.
        InterstitialAdAdmob.interstitialShowing = true


        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()


        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
                if (parameterValue == "on") {



                    // Receives isAdmobReady as it is at this call; a later reassignment of the
                    // field does not change the value already passed.
                    startCountdownTimer(isAdmobReady) { }
                    FirebaseEvents.logEvent("XL7_Sec_InterRequest", mapOf("activity" to "MainActivity"))
                    InterstitialAdAdmob.loadAd(this,
                        SplashScreen.config.admob_Inter_ID.value,
                        {
                            // "ready" must be set before showInterAdmob is called, because that
                            // method shows nothing in any other state.
                            isAdmobReady = "ready"

                            showInterAdmob()


                        },
                        // On Ad failed
                        {
                            // On failure the flag is lowered, the loading dialog is closed if it
                            // is still attached to a window, and the purchase flow is opened with
                            // false.
                            FirebaseEvents.logEvent("XL7_Sec_InterFailed", mapOf("activity" to "MAinActivity"))
                            InterstitialAdAdmob.interstitialShowing = false



                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }

                            startInApp(this, false)


                        }
                    )
                }
                else {
                    InterstitialAdAdmob.interstitialShowing = false



                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()

                    }


                }
            }
            else {
                InterstitialAdAdmob.interstitialShowing = false

                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }


            }
        }
    }



    /**
     * POST_NOTIFICATIONS became a runtime permission in Android 13 (TIRAMISU), so only those
     * devices get the system request; older devices count as granted.
     */
    fun android13NotificationPermission(){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        else{
            hasNotificationPermissionGranted = true
        }
    }
    private fun showNotificationPermissionRationale() {
        val dialog = AlertDialog.Builder(this).create()
        val view: ViewGroup? = dialog.findViewById(android.R.id.content) as ViewGroup?

        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val rowView = layoutInflater.inflate(R.layout.layout_notification_permission, view, false)
        dialog.setView(rowView, 0, 0, 0, 0)
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)

        dialog.show()
       val notificationTitle = dialog.findViewById<TextView>(R.id.notification_title)
        notificationTitle?.apply {
            text = resources.getString(R.string.notification_title)
        }


        val notificationText = dialog.findViewById<TextView>(R.id.notification_text)
        notificationText?.apply {
            text = resources.getString(R.string.notification_message)
        }

        val accept = dialog.findViewById<Button>(R.id.btnnotification)

        accept?.apply {
            setOnClickListener {
                singleClick {
                    dialog.dismiss()
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

            }
        }

    }


    /**
     * Reuses layout_notification_permission with settings wording. Its views are looked up after
     * show(), because the AlertDialog builds its content when it is shown.
     */
    private fun showSettingDialog() {
        val dialog = android.app.AlertDialog.Builder(this).create()
        val view: ViewGroup = dialog.findViewById<View>(android.R.id.content) as ViewGroup
        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val rowView = layoutInflater.inflate(R.layout.layout_notification_permission, view, false)
        dialog.setView(rowView, 0, 0, 0, 0)
        dialog.setOnDismissListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)

        dialog.show()
        val notificationTitle = dialog.findViewById<TextView>(R.id.notification_title)
        notificationTitle.text = resources.getString(R.string.enable_notification)

        val notificationText = dialog.findViewById<TextView>(R.id.notification_text)
        notificationText.text = resources.getString(R.string.enable_notification_settings)

        val accept = dialog.findViewById<Button>(R.id.btnnotification)
        accept.text = resources.getString(R.string.goto_settings)

        accept.setOnClickListener {

            singleClick {
                dialog.dismiss()
                // Set before startActivity so the flag is already true when this activity pauses
                // for the settings screen.
                inSettings = true
                // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI for this app opens its
                // own details page, where the user can turn notifications on. Returning from it
                // runs onResume, which checks areNotificationsEnabled again.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                )
            }


        }

    }




}
