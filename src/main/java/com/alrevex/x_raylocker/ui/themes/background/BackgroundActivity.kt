/*
 * Shows a two-column grid of four background images and surrounds it with ads: an interstitial on
 * entry, a small native ad or a premium upgrade card in one slot, and an adaptive banner. onCreate
 * starts the interstitial load behind a loading dialog, fills the grid and wires the buttons. Each
 * onResume redraws the grid, re-checks the native slot, resumes the interstitial flow and
 * refreshes the banner. The string isAdmobReady moves from "" to "ready" when an interstitial
 * loads and to "alreadyShown" when it is dismissed. The shared isBackgroundSet flag, checked on
 * resume, triggers a second interstitial followed by a one-time "background applied" dialog.
 */
package com.alrevex.x_raylocker.ui.themes.background

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityBackgroundBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.NewRequestScreenActivity
import com.alrevex.x_raylocker.ui.themes.ThemesAdapter
import com.alrevex.x_raylocker.ui.themes.ThemesModel
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.showAppliedDialog
import com.alrevex.x_raylocker.utils.determineCallingActivity
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.requestingScreen
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class BackgroundActivity : AppCompatActivity() {
    lateinit var backgroundBinding: ActivityBackgroundBinding
    /**
     * Created in setupRecyclerview and handed to the adapter, so items added to this list after
     * that point appear once the adapter is notified.
     */
    var backgroundList: ArrayList<ThemesModel>? = null
    var backgroundRVAdapter: ThemesAdapter? = null

    /**
     * One-shot flag: resumeLoadInter sets it when a background was set, and checkIsBackgroundSet
     * clears it and shows the applied dialog.
     */
    private var viewDialog = false
    /**
     * Starts true so the interstitial load begun in onCreate is not skipped before the first
     * onResume; it is false between onPause and the next onResume.
     */
    private var isActivityRunning = true
    /**
     * Holds "" until an interstitial loads, "ready" once it has loaded, and "alreadyShown" after
     * it has been dismissed; showInterAdmob branches on this value.
     */
    private var isAdmobReady = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        backgroundBinding = ActivityBackgroundBinding.inflate(
            layoutInflater
        )

        setContentView(backgroundBinding.root)
        requestingScreen = "themes"

        // Runs before the grid is built, so the loading dialog is already up; only the config
        // value "on" requests an ad, and any other value dismisses the dialog straight away.
        loadInterAd(SplashScreen.config.background_Inter_Ad.value)
        setupRecyclerview()
        buttonClicks()
    }

    private fun setupRecyclerview() {
        backgroundList = ArrayList()
        // Two columns, so the four entries added below form two rows of two.
        backgroundBinding.idRVBackground.layoutManager = GridLayoutManager(this, 2)
        backgroundRVAdapter = backgroundList?.let { ThemesAdapter(it, this) }
        backgroundBinding.idRVBackground.adapter = backgroundRVAdapter

        backgroundList?.add(ThemesModel(R.drawable.bg_1))
        backgroundList?.add(ThemesModel(R.drawable.bg_2))
        backgroundList?.add(ThemesModel(R.drawable.bg_3))
        backgroundList?.add(ThemesModel(R.drawable.bg_4))

        //  notify the adapter as the data set is changed
        backgroundRVAdapter?.notifyDataSetChanged()
    }

    private fun buttonClicks() {
        // singleClick wraps both handlers below, so a rapid double tap goes through that helper.
        backgroundBinding.imgBack.setOnClickListener {
            singleClick {
                backFunction()
            }
        }

        backgroundBinding.imgRequest.setOnClickListener {
            singleClick {
                FirebaseEvents.logEvent(
                    "XL_7_Requested_Theme_Screen",
                    mapOf("activity" to "ThemesActivity")
                )
                startActivity(Intent(this, NewRequestScreenActivity::class.java))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Redraws every cell each time the screen returns to the foreground.
        backgroundRVAdapter?.notifyDataSetChanged()
        // Must be set before resumeLoadInter, because loadInterAd and showInterAdmob do nothing
        // while this is false.
        isActivityRunning = true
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

    override fun onBackPressed() {
        super.onBackPressed()
        backFunction()
    }

    /**
     * Clearing isBackgroundSet stops a later resume from loading the set-background interstitial;
     * determineCallingActivity then handles the navigation.
     */
    fun backFunction() {
        isBackgroundSet = false
        determineCallingActivity(this)
    }

    private fun checkNativeAd() {
        // A clicked ad is not shown again: the old view is removed, the shimmer placeholder runs,
        // and a fresh ad is requested. Otherwise showNativeAd decides whether to reuse a cached
        // ad.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            backgroundBinding.adFrameLayoutBackground.removeAllViews()
            backgroundBinding.shimmerLayoutBackground.visibility = View.VISIBLE
            backgroundBinding.shimmerLayoutBackground.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }

    /**
     * Uses GONE, so the whole ad area collapses and the grid takes its space.
     */
    fun hideAdLayout() {
        backgroundBinding.adBackgroundContainer.visibility = View.GONE
        backgroundBinding.adFrameLayoutBackground.visibility = View.GONE
        backgroundBinding.shimmerLayoutBackground.visibility = View.GONE
    }

    /**
     * The card appears only for non-purchased users while background_Native_Ad is "on"; otherwise
     * the slot is hidden. Its upgrade button logs an event and calls setPurchase.
     */
    private fun showPremiumCard(adView: View) {
        val sharePrefs = SharedPrefs(this)
        if (!sharePrefs.isPurchased && SplashScreen.config.background_Native_Ad.value == "on") {
            backgroundBinding.adBackgroundContainer.visibility = View.VISIBLE
            backgroundBinding.shimmerLayoutBackground.visibility = View.GONE
            backgroundBinding.adFrameLayoutBackground.visibility = View.VISIBLE
            backgroundBinding.adFrameLayoutBackground.removeAllViews()
            backgroundBinding.adFrameLayoutBackground.addView(adView)

            // Both card layouts passed in by decidePremiumCard must contain btnUpgrade1.
            val btnUpgrade: AppCompatButton = adView.findViewById(R.id.btnUpgrade1)
            btnUpgrade.setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click",
                        mapOf("activity" to "BackgroundActivity")
                    )
                    setPurchase(
                        this
                    )
                }

            }
        } else {
            hideAdLayout()
        }
    }

    private fun decidePremiumCard() {
        // The card layout depends on the consent flag held by SplashScreen.
        if (SplashScreen.isUserConsent) {
            val premiumCardConsentLayout = LayoutInflater.from(this)
                .inflate(R.layout.consent_premium_card, null)
            showPremiumCard(premiumCardConsentLayout)
        } else {
            val premiumCardLayout = LayoutInflater.from(this)
                .inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(premiumCardLayout)
        }
    }

    private fun showNativeAd() {
        backgroundBinding.shimmerLayoutBackground.visibility = View.GONE
        // Eligibility for every ad in this class means network available, installer check passing
        // and no purchase; otherwise the premium card decision is used.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this@BackgroundActivity).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            val nativeAdView =
                LayoutInflater.from(this).inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.background_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function ${SplashScreen.config.background_Native_Ad.value}")
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    // AdmobNativeAd.counter lives on AdmobNativeAd, so other code that uses it
                    // shares it. Loads are retried while it is 0, 1 or 2. For example, counter 3
                    // after a failure goes straight to the premium card.
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            ++AdmobNativeAd.counter
                        } else {
                            decidePremiumCard()
                        }
                    } else {
                        // With the dashboard native ad off, no ad is expected to be preloaded, so
                        // the slot shows the shimmer and loads one without touching the counter.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off"){
                            backgroundBinding.adBackgroundContainer.visibility = View.VISIBLE
                            backgroundBinding.adFrameLayoutBackground.visibility = View.VISIBLE
                            backgroundBinding.shimmerLayoutBackground.visibility = View.VISIBLE
                            backgroundBinding.shimmerLayoutBackground.startShimmerAnimation()
                            loadNativeAdmob()
                        } else {
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                ++AdmobNativeAd.counter
                            } else {
                                decidePremiumCard()
                            }
                        }
                    }
                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    backgroundBinding.adBackgroundContainer.visibility = View.VISIBLE
                    backgroundBinding.adFrameLayoutBackground.visibility = View.VISIBLE
                    // A cached ad is drawn into a newly inflated view; removeAllViews before
                    // addView keeps exactly one ad in the frame.
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, nativeAdView, 0)
                    backgroundBinding.adFrameLayoutBackground.removeAllViews()
                    backgroundBinding.adFrameLayoutBackground.addView(nativeAdView)
                }
            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()
        }
    }

    private fun loadNativeAdmob() {
        // The eligibility checks are repeated because checkNativeAd calls this directly, bypassing
        // showNativeAd.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this@BackgroundActivity).isPurchased) {
            val nativeAdView =
                LayoutInflater.from(this).inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.background_Native_Ad.value == "on") {
                // The shimmer layout is passed to the loader. On success the shared nativeAdLoaded
                // is drawn into this call's own view; on failure the slot falls back to the
                // premium card.
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    backgroundBinding.shimmerLayoutBackground,
                    {
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!,
                            nativeAdView,
                            0
                        )
                        backgroundBinding.adFrameLayoutBackground.removeAllViews()
                        backgroundBinding.adFrameLayoutBackground.addView(nativeAdView)
                    },
                    {
                        decidePremiumCard()

                    }
                )
            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()
        }
    }

    private fun showInterAdmob() {
        // Set before anything else so other code sees an interstitial in progress. The
        // "alreadyShown" branch clears it here, and so does "" when no splash ad is ready to show.
        // "ready" leaves it to the ad flow.
        InterstitialAdAdmob.interstitialShowing = true
        if (isActivityRunning) {
            when (isAdmobReady) {
                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }

                "ready" -> {
                    // Dismissing the ad sets "alreadyShown" so later resumes only dismiss the
                    // loading dialog, then shows the applied dialog if one is pending.
                    InterstitialAdAdmob.showInterstitial(this) {
                        isAdmobReady = "alreadyShown"
                        checkIsBackgroundSet()
                    }
                }

                "" -> {
                    // No ad of this screen is pending, so the splash screen's ready interstitial
                    // is shown instead and marked as used.
                    if (isAdmobReady == "" && SplashScreen.isSplashAdmobReady == "ready") {
                        InterstitialAdAdmob.showInterstitial(this) {
                            SplashScreen.isSplashAdmobReady = "alreadyShown"
                        }
                    } else InterstitialAdAdmob.interstitialShowing = false
                }

                "notReady" -> {
                }
            }
        }
    }

    /**
     * Raises the showing flag and shows the loading dialog first. Every exit that does not end in
     * showInterAdmob clears the flag, dismisses the dialog and calls checkIsBackgroundSet. Those
     * exits are config not "on", an ineligible user and a failed load.
     */
    private fun loadInterAd(parameterValue: String) {
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this@BackgroundActivity) && verifyInstallerId(this) && !SharedPrefs(
                    this@BackgroundActivity
                ).isPurchased
            ) {
                if (parameterValue == "on") {
                    // When the countdown completes it clears the showing flag and dismisses the
                    // dialog, so a slow ad does not leave the screen behind the dialog.
                    startCountdownTimer(isAdmobReady, {
                        // timer complete function
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    })

                    FirebaseEvents.logEvent(
                        "XL7_Sec_InterRequest",
                        mapOf("activity" to "BackgroundActivity")
                    )
                    // On success the state becomes "ready" and showInterAdmob shows the ad at
                    // once.
                    InterstitialAdAdmob.loadAd(
                        this,
                        SplashScreen.config.admob_Inter_ID.value,
                        loadListener = {
                            isAdmobReady = "ready"
                            showInterAdmob()
                        },
                        {
                            // on Admob Failed to Load
                            FirebaseEvents.logEvent(
                                "XL7_Sec_InterFailed",
                                mapOf("activity" to "BackgroundActivity")
                            )
                            // The window check guards the dismiss call, as in every other dismiss
                            // in this class.
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                            startInApp(this, false)
                            checkIsBackgroundSet()
                        }
                    )
                } else {
                    // inter don't show
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                    checkIsBackgroundSet()

                }
            } else {
                // user purchased or no internet available. Loading Dialog will no longer show
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsBackgroundSet()

            }
        }
    }

    /**
     * A held interstitial goes through showInterAdmob's state handling. Otherwise a set background
     * starts a second load using set_Background_Inter_Ad. For example, with no cached ad and that
     * value "off", loadInterAd dismisses the dialog at once and checkIsBackgroundSet shows the
     * applied dialog.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        } else {
            if (isBackgroundSet) {
                // Cleared before loading, so this second interstitial runs once for each time the
                // flag is set.
                isBackgroundSet = false
                viewDialog = true
                InterstitialAdAdmob.interstitialShowing = true
                loadInterAd(SplashScreen.config.set_Background_Inter_Ad.value)
            }
        }
    }

    private fun checkIsBackgroundSet() {
        // viewDialog is cleared before the dialog is shown, so repeated calls from the ad
        // callbacks show it at most once.
        if (viewDialog) {
            viewDialog = false
            showAppliedDialog(
                this, resources.getString(
                    R.string.background_applied_text
                )
            ) { }
        }
    }

    fun hideAdaptiveBannerAdLayout() {

        // INVISIBLE keeps the banner's space reserved, so the layout does not shift, unlike
        // hideAdLayout's GONE.
        backgroundBinding.adBannerFrameBackground.visibility = View.INVISIBLE
    }

    private fun showAdaptiveAdmobBannerAd() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this@BackgroundActivity).isPurchased) {
            val frameLayout: FrameLayout = backgroundBinding.adBannerFrameBackground
            if (SplashScreen.config.background_Banner_Ad.value == "on") {
                // A request is made only when no banner is cached. On load the frame becomes
                // visible; on failure an event is logged and the frame is hidden.
                if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {
                    FirebaseEvents.logEvent(
                        "XL7_BackG_AdpBanRequest",
                        mapOf("activity" to "BackgroundActivity")
                    )
                    AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(
                        this,
                        frameLayout,
                        loadListener = { frameLayout.visibility = View.VISIBLE },
                        failListener = {
                            FirebaseEvents.logEvent(
                                "XL7_BackG_AdpBanFailed",
                                mapOf("activity" to "BackgroundActivity")
                            )
                            hideAdaptiveBannerAdLayout()
                        }
                    )
                } else {
                    // The cached banner view may still be attached to another screen's frame. A
                    // View can have only one parent, so it is detached before being added here.
                    val bannerAd = AdmobAdaptiveBannerAd.adaptiveBannerAd
                    (bannerAd?.parent as? ViewGroup)?.removeView(bannerAd)
                    frameLayout.removeAllViews()
                    frameLayout.addView(bannerAd)
                }
            } else {
                hideAdaptiveBannerAdLayout()
            }
        } else {
            hideAdaptiveBannerAdLayout()
        }
    }

    companion object {
        /**
         * Shared by every instance of this screen. Only backFunction and resumeLoadInter clear it
         * here, and it is read on each resume.
         */
        var isBackgroundSet = false
    }

}
