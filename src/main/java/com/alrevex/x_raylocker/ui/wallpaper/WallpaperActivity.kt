/*
 * Shows a two-column grid of the wallpapers held in SplashScreen.wallpaperList, with request and
 * back buttons, and fills the screen's ad slots around it. onCreate saves the first configuration
 * it sees in MyApp, starts the interstitial flow using the wallpaper interstitial setting and
 * wires the list and buttons. onResume then refreshes the native slot, resumes or retries the
 * interstitial and shows the adaptive banner. isAdmobReady tracks the interstitial, and viewDialog
 * makes the rate-us dialog appear once after FullscreenActivity flags that a wallpaper was set.
 * Each ad slot falls back to a premium card or a hidden layout when there is no network, the
 * installer check fails, the user has purchased, or the remote setting is not "on".
 */
package com.alrevex.x_raylocker.ui.wallpaper

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.MyApp
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityWallpaperBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.ui.themes.NewRequestScreenActivity
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.rateusDialog
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.determineCallingActivity
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.requestingScreen
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp

/**
 * The screen's state lives partly in its own fields and partly in companion flags on SplashScreen,
 * MainActivity, FullscreenActivity and the ad classes, which this activity reads and resets.
 */
class WallpaperActivity : AppCompatActivity() {
    /**
     * Internal, so other code in the same module can reach this screen's views.
     */
    internal lateinit var wallpaperBinding: ActivityWallpaperBinding

    /**
     * Stays null when the wallpaper list is empty, because no adapter is created in that case.
     */
    private var wallpaperRVAdapter: WallpaperAdapter? = null

    /**
     * Starts true, so the loadInterAd call made from onCreate passes its check before onResume has
     * run. onPause sets it false and onResume sets it true again, and showInterAdmob only shows an
     * ad while it is true.
     */
    private var isActivityRunning = true
    /**
     * Interstitial state: "" means no ad has loaded on this screen, "ready" is set once loadAd
     * succeeds, and "alreadyShown" is set after the ad has been displayed.
     */
    private var isAdmobReady = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the layout is laid out without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        wallpaperBinding = ActivityWallpaperBinding.inflate(layoutInflater)
        setContentView(wallpaperBinding.root)

        requestingScreen = "wallpapers"
        MainActivity.isSecondTime=true
        // The first creation records the baseline configuration. Any later creation marks an
        // interstitial as showing and logs whether the asset-paths bit differs from that baseline.
        if (MyApp.originalConfiguration == null) {
            MyApp.originalConfiguration = resources.configuration
            Log.e("activityCycle","original configuration")
        } else {
            InterstitialAdAdmob.isInterstitialShowing = true
            val diff: Int = resources.configuration.diff(MyApp
                .originalConfiguration)
            // 0x80000000 is the CONFIG_ASSETS_PATHS bit
            val diffAssetPath =
                diff.toLong() and 0x80000000L != 0L
            Log.e("WallpaperCCTest", "matches CONFIG_ASSETS_PATHS? $diffAssetPath")
            Log.e("activityCycle","ChangedConfiguration")
        }
        MainActivity.wallpaperScreen= "wallpaper"
        // Runs in onCreate, before onResume, and shows the loading dialog at once. It always uses
        // the wallpaper interstitial setting; the set-wallpaper setting is used only from
        // resumeLoadInter.
        loadInterAd(SplashScreen.config.wallpaper_Inter_Ad.value)

        // The layout manager is set before buttonClicks attaches the adapter, so the grid has two
        // columns as soon as data arrives.
        wallpaperBinding.idRVWallpaper.layoutManager = GridLayoutManager(this, 2)

        buttonClicks()
    }

    /**
     * Besides wiring the clicks, this method chooses between the wallpaper grid and the not-found
     * animation.
     */
    private fun buttonClicks() {
        // on below line we are checking whether the list is empty
        if (SplashScreen.wallpaperList.isEmpty()) {
            // if the list is empty then we are displaying the not-found animation.
            wallpaperBinding.notFoundLottie.isVisible=true
            wallpaperBinding.idRVWallpaper.isVisible=false
        } else {
            // if the list is not empty then we are setting the adapter to display this data in recycler view.
            wallpaperBinding.notFoundLottie.isVisible=false
            wallpaperBinding.idRVWallpaper.isVisible=true
            // The adapter gets this activity and the shared list itself, so it shows whatever
            // SplashScreen.wallpaperList holds at this moment.
            wallpaperRVAdapter = WallpaperAdapter(this, SplashScreen.wallpaperList)
            wallpaperBinding.idRVWallpaper.adapter = wallpaperRVAdapter
            wallpaperRVAdapter?.notifyDataSetChanged()
        }
        wallpaperBinding.imgRequest.setOnClickListener {
            // singleClick wraps each handler so rapid repeated taps go through its own gate before
            // the body runs.
            singleClick {
                val params = mapOf("activity" to "WalpaperActivity")

                FirebaseEvents.logEvent("XL_7_Requested_Wallpaper_Screen", params)
                startActivity(Intent(this, NewRequestScreenActivity::class.java))
            }
        }
        wallpaperBinding.imgBack.setOnClickListener {
            singleClick {
               backFunction()
            }
        }
    }
    /**
     * Order on each resume: clear the background flag, refresh the native slot, then handle a
     * pending or loaded interstitial, then the banner.
     */
    override fun onResume() {
        super.onResume()
        Log.e("call","Wallpaper-OnResume")
        isActivityRunning = true
        // Paired with setBackground(true) in onPause, so the value changes on every pause/resume
        // cycle.
        setBackground(false)
        checkNativeAd()
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }
    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        setBackground(true)
    }
    /**
     * super.onBackPressed runs first, and backFunction then clears the wallpaper-set flag and
     * calls determineCallingActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backFunction()
    }
    internal fun backFunction(){
        // Cleared so that a wallpaper set in FullscreenActivity does not trigger the set-wallpaper
        // interstitial and rate dialog on this screen after leaving.
        FullscreenActivity.isWallpaperSet = false
        determineCallingActivity(this)
    }
    private fun checkNativeAd() {
        // A click flag means the cached native ad was used. The slot is cleared, a shimmer is
        // shown and a fresh ad is requested instead of showing the cached one again.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            wallpaperBinding.adFrameLayoutWallpaper.removeAllViews()
            wallpaperBinding.shimmerLayoutWallpaper.isVisible=true
            wallpaperBinding.shimmerLayoutWallpaper.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }
    fun hideAdLayout() {
        wallpaperBinding.adWallpaperContainer.isVisible=false
        wallpaperBinding.adFrameLayoutWallpaper.isVisible=false
        wallpaperBinding.shimmerLayoutWallpaper.isVisible=false
    }

    /**
     * The card is hidden when the user has purchased or the wallpaper native setting is not "on".
     * Both card layouts must contain a btnUpgrade1 button, because the click listener is set on it
     * without a null check.
     */
    private fun showPremiumCard(adView: View) {
        val sharedPrefs = SharedPrefs(this)
        if (sharedPrefs.isPurchased || !(SplashScreen.config.wallpaper_Native_Ad.value == "on")) {
            hideAdLayout()
        } else {
            wallpaperBinding.adWallpaperContainer.isVisible=true
            wallpaperBinding.shimmerLayoutWallpaper.isVisible=false
            wallpaperBinding.adFrameLayoutWallpaper.isVisible=true
            wallpaperBinding.adFrameLayoutWallpaper.removeAllViews()
            wallpaperBinding.adFrameLayoutWallpaper.addView(adView)
            adView.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                .setOnClickListener {
                    singleClick {
                        val params = mapOf("activity" to "WallpaperActivity")

                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", params)
                        setPurchase(this)
                    }
                }
        }
    }

    private fun decidePremiumCard() {
        // The consent flag picks which of the two card layouts is inflated; both go through the
        // same showPremiumCard path.
        if (SplashScreen.isUserConsent) {
            val consentAdView = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(consentAdView)
        } else {
            val nonConsentAdView = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(nonConsentAdView)
        }
    }
    private fun showNativeAd() {
        wallpaperBinding.shimmerLayoutWallpaper.isVisible=false
        // This gate is the same as the one in loadNativeAdmob and showAdaptiveAdmobBannerAd. Here
        // a failure shows the premium card instead of an ad.
        if (!isNetworkAvailable(this)||!verifyInstallerId(this)|| SharedPrefs(this).isPurchased) {
            decidePremiumCard()
            return
        }
        Log.e("nativeAd", "in Native Ad Function")
        wallpaperBinding.run {
            val adView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.wallpaper_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function ${SplashScreen.config.wallpaper_Native_Ad.value}")
                // With no cached ad, a load is retried while AdmobNativeAd.counter is at most 2.
                // For example, with counter 2 a load is attempted and counter becomes 3, and after
                // that the premium card is shown instead.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else decidePremiumCard()
                    } else if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                        adWallpaperContainer.isVisible=true
                        adFrameLayoutWallpaper.isVisible=true
                        shimmerLayoutWallpaper.isVisible=true
                        shimmerLayoutWallpaper.startShimmerAnimation()
                        loadNativeAdmob()
                    } else {
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else decidePremiumCard()
                    }
                }else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    adWallpaperContainer.isVisible=true
                        adFrameLayoutWallpaper.isVisible=true
                        // This branch is reached only after nativeAdLoaded was found non-null
                        // above. The cached ad is populated into a freshly inflated view before
                        // that view replaces the slot's contents.
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 0)
                        adFrameLayoutWallpaper.removeAllViews()
                        adFrameLayoutWallpaper.addView(adView)
                }

            }
            else decidePremiumCard()
        }

    }
    /**
     * The shimmer layout is passed to the loader. The success callback reads
     * AdmobNativeAd.nativeAdLoaded, so the loader has to set it before invoking that callback, and
     * a failed load falls back to the premium card.
     */
    private fun loadNativeAdmob() {
        if (!isNetworkAvailable(this)||!verifyInstallerId(this)|| SharedPrefs(this).isPurchased) {
            decidePremiumCard()
            return
        }
        wallpaperBinding.run {
            val adView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.wallpaper_Native_Ad.value == "on") {
                AdmobNativeAd().loadNativeAd(this@WallpaperActivity,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    shimmerLayoutWallpaper,
                    {
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 0)
                        adFrameLayoutWallpaper.removeAllViews()
                        adFrameLayoutWallpaper.addView(adView)
                    },
                    {
                        decidePremiumCard()
                    })
            }
            else decidePremiumCard()
        }
    }

    /**
     * The showing flag is raised first. It is lowered only in the paths that end without an ad; if
     * the activity is not running, nothing is shown and the flag stays raised.
     */
    private fun showInterAdmob(){
        InterstitialAdAdmob.isInterstitialShowing=true
        if (isActivityRunning) {
            when (isAdmobReady) {
                "" -> {
                    // With no ad loaded here, the ad loaded during the splash screen is shown if
                    // it is marked "ready", and afterwards it is marked "alreadyShown" so it is
                    // not shown again.
                    if (SplashScreen.isSplashAdmobReady == "ready") {
                        InterstitialAdAdmob.showInterstitial(this)
                        {
                            SplashScreen.isSplashAdmobReady = "alreadyShown"
                        }
                    } else InterstitialAdAdmob.isInterstitialShowing = false
                }
                "ready"->{
                    InterstitialAdAdmob.showInterstitial(this)
                    {
                     // After this screen's own ad is displayed, the state moves on so later calls
                     // only dismiss the dialog, and a pending rate-us dialog is allowed to appear.
                     isAdmobReady="alreadyShown"
                        checkIsWallpaperSet()
                    }
                }
                "alreadyShown"->{
                    InterstitialAdAdmob.isInterstitialShowing=false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            }
        }
    }

    private fun loadInterAd(parameterValue: String) {
        // The showing flag is raised and the loading dialog shown before any checks. Every early
        // exit below therefore clears the flag and dismisses the dialog again.
        InterstitialAdAdmob.isInterstitialShowing=true
        loadingDialogInit(layoutInflater,this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (!isNetworkAvailable(this)||!verifyInstallerId(this)|| SharedPrefs(this).isPurchased ) {
                InterstitialAdAdmob.isInterstitialShowing = false
                // The window check avoids dismissing a dialog that is no longer attached.
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsWallpaperSet()
                return
            }

            if (parameterValue == "on") {
                // The timer receives the current value of isAdmobReady. Strings are immutable, so
                // it does not see later changes to the field; its callback clears the showing flag
                // and dismisses the dialog.
                startCountdownTimer(isAdmobReady) {
                    InterstitialAdAdmob.isInterstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }

                val params = mapOf("activity" to "WallpaperActivity")
                FirebaseEvents.logEvent("XL7_Sec_InterRequest", params)
                // The success callback moves the state to "ready" and shows the ad at once. The
                // failure callback logs the failure, dismisses the dialog, calls startInApp and
                // lets any pending rate-us dialog appear.
                InterstitialAdAdmob.loadAd(this,
                    SplashScreen.config.admob_Inter_ID.value, {
                        isAdmobReady = "ready"
                        showInterAdmob()
                    }
                ){
                    val params = mapOf("activity" to "WallpaperActivity")
                    FirebaseEvents.logEvent("XL7_Sec_InterFailed", params)
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                    startInApp(this,false)
                    checkIsWallpaperSet()
                }
            } else {
                InterstitialAdAdmob.isInterstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsWallpaperSet()
            }
        }
    }
    private fun resumeLoadInter(){
        // With no loaded interstitial, a load happens only when FullscreenActivity flagged a
        // wallpaper set. That flag is consumed here and viewDialog is armed so the rate-us dialog
        // follows the ad flow. With an interstitial already loaded, it is shown instead.
        if(InterstitialAdAdmob.interstitialAd == null){
            if (FullscreenActivity.isWallpaperSet) {
                FullscreenActivity.isWallpaperSet = false
                viewDialog=true
                InterstitialAdAdmob.isInterstitialShowing=true
                loadInterAd(SplashScreen.config.set_Wallpaper_Inter_Ad.value)
            }
        }
        else{
            showInterAdmob()
        }
    }
     /**
      * One-shot flag: set only in resumeLoadInter and cleared as soon as checkIsWallpaperSet shows
      * the dialog.
      */
     private var viewDialog=false
    private fun checkIsWallpaperSet(){
        if(viewDialog){
            viewDialog=false
            rateusDialog(this)
        }
    }
    fun hideAdaptiveBannerAdLayout() {
        // isInvisible keeps the frame's layout space (INVISIBLE rather than GONE), so the content
        // around it does not shift when the banner is hidden.
        wallpaperBinding.adBannerFrameWallpaper.isInvisible=true
    }
    private fun showAdaptiveAdmobBannerAd() {
        if (!isNetworkAvailable(this)||!verifyInstallerId(this) || SharedPrefs(this).isPurchased) {
            hideAdaptiveBannerAdLayout()
            return
        }
        wallpaperBinding.run {
            val bannerFrame = adBannerFrameWallpaper
            if (       SplashScreen.config.wallpaper_Banner_Ad.value== "on") {
                // The first load on this screen logs a request event. The frame is made visible
                // only when the banner loads, and it is hidden again if the load fails.
                if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {
                    val params = mapOf("activity" to "WallpaperActivity")
                    FirebaseEvents.logEvent("XL7_BackG_AdpBanRequest", params)
                    AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(this@WallpaperActivity, bannerFrame, {
                        bannerFrame.isVisible=true
                    }) {
                        val params1 = mapOf("activity" to "WallpaperActivity")
                        FirebaseEvents.logEvent("XL7_BackG_AdpBanFailed", params1)
                        hideAdaptiveBannerAdLayout()
                    }
                } else {
                    (AdmobAdaptiveBannerAd.adaptiveBannerAd!!.parent as? ViewGroup)?.removeView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                    // The shared banner view was detached from its previous parent just above,
                    // because an Android view can have only one parent. The frame is then emptied
                    // and the banner reused here without a new request.
                    bannerFrame.removeAllViews()
                    bannerFrame.addView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                }
            } else hideAdaptiveBannerAdLayout()
        }
    }

}
