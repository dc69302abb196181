/*
 * Shows a screen whose three entries open the preview, zipper and background screens, and manages
 * a large native ad slot, an adaptive banner and an interstitial around them. onCreate requests an
 * interstitial behind a loading dialog. Each onResume refreshes the native slot and the banner,
 * and either shows a pending interstitial or, after a zipper was set, requests a new one and then
 * shows an "applied" dialog. The native slot falls back to a premium card, or is hidden for
 * purchasers. State is shared through static fields on the ad helpers, SplashScreen and
 * ZipperActivity, and through isAdmobReady and viewDialog here.
 */
package com.alrevex.x_raylocker.ui.themes

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityThemesBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.zipper.ZipperActivity
import com.alrevex.x_raylocker.ui.themes.preview.PreviewActivity
import com.alrevex.x_raylocker.ui.themes.background.BackgroundActivity
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.showAppliedDialog
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class ThemesActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or lifecycle callback reads it; because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var themesBinding: ActivityThemesBinding
    /**
     * Set only by resumeLoadInter when ZipperActivity reports a zipper was set; checkIsZipperSet
     * uses it once to show the applied dialog, then resets it.
     */
    private var viewDialog: Boolean = false
    /**
     * True between onResume and onPause. It starts true so that the loadInterAd call in onCreate,
     * which runs before the first onResume, passes its running check.
     */
    private var isActivityRunning: Boolean = true
    /**
     * Interstitial state string matched in showInterAdmob: "" before any load here, "ready" after
     * loadAd succeeds, and "alreadyShown" once the lambda passed to showInterstitial runs.
     */
    private var isAdmobReady : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN ,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        themesBinding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(themesBinding.root)

        MainActivity.isSecondTime = true

        // Runs with viewDialog still false, so any checkIsZipperSet reached from this request
        // shows no dialog.
        loadInterAd(SplashScreen.config.themes_Inter_Ad.value)
        buttonClicks()
    }


    /*****
     * buttons click functions
     */
    private fun buttonClicks() {
        themesBinding.imgBack.setOnClickListener() {
            singleClick {
                finish()
            }
        }

        themesBinding.constraintPreview.setOnClickListener() {
            singleClick {
                startActivity(Intent(this, PreviewActivity::class.java))
            }
        }

        themesBinding.constraintZipper.setOnClickListener() {
            singleClick {
                startActivity(Intent(this, ZipperActivity::class.java))
            }
        }

        themesBinding.constraintBackground.setOnClickListener() {
            singleClick {
                startActivity(Intent(this, BackgroundActivity::class.java))
            }
        }
    }


    /*****
     * onResume
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true

        // Paired with setBackground(true) in onPause.
        setBackground(false)

        // All three ad areas are re-evaluated on every resume, so returning from a child screen
        // repopulates them from the shared cached ads.
        checkNativeAd()
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }


    /*****
     * onPause
     */
    override fun onPause() {
        super.onPause()

        isActivityRunning = false
        setBackground(true)
    }


    /*****
     * check Native Ad
     */
    private fun checkNativeAd() {

        // A clicked native ad is not reused: the frame is cleared and the shimmer shown while
        // loadNativeAdmob fetches a new one.
        if (AdmobNativeAd.adClicked) {
            // ad was clicked: reload a fresh one
            AdmobNativeAd.adClicked = false

            themesBinding.adFrameLayoutThemes.removeAllViews()
            themesBinding.shimmerLayoutThemes.visibility = View.VISIBLE
            themesBinding.shimmerLayoutThemes.startShimmerAnimation()

            loadNativeAdmob()

        } else {
            //showAd
            showNativeAd()
        }
    }


    /*****
     * hide or show ad
     */
    fun hideAdLayout() {
        // GONE removes the slot from layout entirely, unlike the banner, which is only made
        // INVISIBLE.
        themesBinding.adThemesContainer.visibility = View.GONE
        themesBinding.adFrameLayoutThemes.visibility = View.GONE
        themesBinding.shimmerLayoutThemes.visibility = View.GONE
    }


    /*****
     * populate show card
     */
    private fun showPremiumCard() {
        // The card is shown only to non-purchasers while themes_Native_Ad is "on"; in every other
        // case the whole slot is hidden.
        if (!SharedPrefs(this).getIsPurchased()) {
            if (SplashScreen.config.themes_Native_Ad.value == "on") {
                val premiumCard = layoutInflater.inflate(R.layout.large_premium_card, null)

                themesBinding.adThemesContainer.visibility = View.VISIBLE
                themesBinding.shimmerLayoutThemes.visibility = View.GONE
                themesBinding.adFrameLayoutThemes.visibility = View.VISIBLE

                themesBinding.adFrameLayoutThemes.removeAllViews()
                // The frame is cleared first so repeated calls leave exactly one child in it.
                themesBinding.adFrameLayoutThemes.addView(premiumCard)

                val constraintAll = premiumCard.findViewById<ConstraintLayout>(R.id.constraintAll)
                // The card background and the upgrade button both log the same event and call
                // setPurchase.
                constraintAll.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "ThemesActivity"))
                        setPurchase(this)
                    }
                }

                val btnUpgrade1 = premiumCard.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                btnUpgrade1.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "ThemesActivity"))
                        setPurchase(this)
                    }
                }
            } else {
                hideAdLayout()
            }
        } else {
            hideAdLayout()
        }
    }


    /*****
     * show Native ads
     */
    private fun showNativeAd() {
        // The shimmer is hidden up front and reshown only in the branch that starts a fresh load.
        themesBinding.shimmerLayoutThemes.visibility = View.GONE

        // Gate shared with loadNativeAdmob and the banner: network present, installer check passed
        // and not purchased. Any failure leads to showPremiumCard, which also hides the slot for
        // purchasers.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
            Log.e("nativeAd", "in Native Ad Function")

            // Inflated before it is known whether it will be used; only the cached-ad branch below
            // uses it.
            val nativeAdView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

            if (SplashScreen.config.themes_Native_Ad.value == "on") {

                Log.e("nativeAd", "admob ad function ${SplashScreen.config.themes_Native_Ad.value}")


                // With no cached ad and a failed last load, the load is retried while the shared
                // counter is at most 2, and the counter is increased after each retry. Starting
                // from 0, three retries happen before the premium card takes over.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else {
                            showPremiumCard()
                        }
                    } else {

                        // With no failure recorded and the dashboard native ad off, a load starts
                        // with the shimmer visible and the counter untouched; otherwise the same
                        // counter limit as above applies.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {

                            themesBinding.adThemesContainer.visibility = View.VISIBLE

                            themesBinding.adFrameLayoutThemes.visibility =
                                View.VISIBLE
                            themesBinding.shimmerLayoutThemes.visibility =
                                View.VISIBLE
                            themesBinding.shimmerLayoutThemes.startShimmerAnimation()

                            loadNativeAdmob()
                        }else{
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            } else {
                                showPremiumCard()
                            }
                        }

                    }
                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    themesBinding.adThemesContainer.visibility = View.VISIBLE

                    themesBinding.adFrameLayoutThemes.visibility =
                        View.VISIBLE
                    // A cached ad is shown directly. The frame is cleared before the fresh view is
                    // added, so repeated resumes do not stack ad views.
                    AdmobNativeAd().populateNativeAd(
                        AdmobNativeAd.nativeAdLoaded!!,
                        nativeAdView,
                        1
                    )
                    themesBinding.adFrameLayoutThemes.removeAllViews()
                    themesBinding.adFrameLayoutThemes.addView(
                        nativeAdView
                    )
                }


            } else {
                showPremiumCard()
            }

        } else {
            showPremiumCard()
        }
    }


    /*****
     * load Native ads
     */
    private fun loadNativeAdmob() {

        // Same gate and flag check as showNativeAd. The success lambda reads the shared
        // nativeAdLoaded with !!, so it depends on loadNativeAd storing the ad before calling it.
        // The failure lambda falls back to the premium card.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {

            val nativeAdView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.themes_Native_Ad.value == "on") {
                AdmobNativeAd().loadNativeAd(this, SplashScreen.config.admob_Native_ID.value, 0, themesBinding.shimmerLayoutThemes, {
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, nativeAdView, 1)
                    themesBinding.adFrameLayoutThemes.removeAllViews()
                    themesBinding.adFrameLayoutThemes.addView(nativeAdView)
                }, {
                    showPremiumCard()
                })
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }

    }


    /*****
     * show Inter Ads
     */
    private fun showInterAdmob() {
        // The flag is raised before the running check, so it stays true when the activity is
        // paused; the "alreadyShown" branch clears it here, and so does "" with no splash ad ready.
        InterstitialAdAdmob.interstitialShowing = true
        // Does nothing while paused. On "ready", checkIsZipperSet runs right after the
        // showInterstitial call returns, not from its lambda.
        if (isActivityRunning) {

            when (isAdmobReady) {

                "ready" -> {
                    InterstitialAdAdmob.showInterstitial(this, {
                        isAdmobReady = "alreadyShown"
                    })
                    checkIsZipperSet()
                }

                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    // The dismiss is guarded because the dialog may already be closed, or its
                    // window gone, by the time this runs.
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }

                "notReady" -> {}

                "" -> {
                    if (SplashScreen.isSplashAdmobReady == "ready") {
                        InterstitialAdAdmob.showInterstitial(this, {
                            SplashScreen.isSplashAdmobReady = "alreadyShown"
                        })
                    } else InterstitialAdAdmob.interstitialShowing = false
                }

            }

        }
    }


    /*****
     * load Inter Ads
     */
    private fun loadInterAd(parameterValue: String) {
        // The flag is raised and the loading dialog shown before any check. Each branch below that
        // finishes clears both, except the success path, which hands off to showInterAdmob.
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {

            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {

                if (parameterValue == "on") {

                    // The lambda only clears the flag and closes the dialog; it leaves
                    // isAdmobReady unchanged.
                    startCountdownTimer(isAdmobReady) {
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }

                    FirebaseEvents.logEvent("XL7_Sec_InterRequest", mapOf("activity" to "ThemesActivity"))
                    // On success the ad is marked ready and shown at once. On failure the flag and
                    // dialog are cleared, any pending zipper dialog is shown, and startInApp
                    // follows.
                    InterstitialAdAdmob.loadAd(this, SplashScreen.config.admob_Inter_ID.value, {
                        isAdmobReady = "ready"
                        showInterAdmob()
                    }, {
                        FirebaseEvents.logEvent("XL7_Sec_InterFailed", mapOf("activity" to "ThemesActivity"))
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }

                        checkIsZipperSet()
                        startInApp(this, false)
                    })

                } else {
                    // The remote flag is off, so no request is made: only cleanup runs, plus the
                    // pending zipper dialog.
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                    checkIsZipperSet()
                }
            } else {
                // Offline, installer check failed or purchased: same cleanup as when the flag is
                // off.
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                checkIsZipperSet()
            }

        }
    }


    /*****
     * resume load Inter
     */
    private fun resumeLoadInter() {
        // An interstitial already held in the shared field is shown first. Otherwise, a zipper set
        // in ZipperActivity arms viewDialog and requests an interstitial under
        // set_Zipper_Inter_Ad; the applied dialog then comes from checkIsZipperSet once that
        // request ends.
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        } else {
            if (ZipperActivity.isZipperSet) {
                ZipperActivity.isZipperSet = false
                viewDialog = true
                loadInterAd(SplashScreen.config.set_Zipper_Inter_Ad.value)
            }
        }

    }


    /*****
     * check is Zipper set
     */
    private fun checkIsZipperSet() {
        // Both flags are cleared before the dialog opens, so the next resume cannot show it again;
        // the dismiss lambda is empty.
        if (viewDialog) {
            viewDialog = false
            ZipperActivity.isZipperSet = false
            showAppliedDialog(this, resources.getString(R.string.zipper_applied_text), {

            })
        }
    }


    /*****
     * hideAdaptiveAdmobBanner
     */
    fun hideAdaptiveBannerAdLayout() {
        // INVISIBLE keeps the banner's space reserved, so the layout does not shift.
        themesBinding.adBannerFrameThemes.visibility = View.INVISIBLE
    }


    /*****
     * showAdaptiveAdmobBannerAd
     */
    private fun showAdaptiveAdmobBannerAd() {

        // Same gate as the native slot, plus the themes_Banner_Ad flag. With no shared banner, a
        // new one is loaded; the frame becomes visible on success and hidden on failure.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
            val adBannerFrameThemes = themesBinding.adBannerFrameThemes
            if (SplashScreen.config.themes_Banner_Ad.value == "on"){

                if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null){
                    FirebaseEvents.logEvent("XL7_BackG_AdpBanRequest", mapOf("activity" to "ThemesActivity"))
                    val admobAdaptiveBannerAd = AdmobAdaptiveBannerAd()

                    admobAdaptiveBannerAd.loadAdaptiveBannerAd(this, adBannerFrameThemes,
                        {
                            adBannerFrameThemes.visibility = View.VISIBLE
                        },
                        {
                            FirebaseEvents.logEvent("XL7_BackG_AdpBanFailed", mapOf("activity" to "ThemesActivity"))
                            hideAdaptiveBannerAdLayout()
                        })
                }else{
                    val adView = AdmobAdaptiveBannerAd.adaptiveBannerAd!!
                    // An Android view may have only one parent, and addView throws
                    // IllegalStateException otherwise, so the shared banner is detached from the
                    // screen that last showed it before being added here.
                    if (adView.parent is ViewGroup) {
                        (adView.parent as ViewGroup).removeView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                    }
                    adBannerFrameThemes.removeAllViews()
                    adBannerFrameThemes.addView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                }

            }else{
                hideAdaptiveBannerAdLayout()
            }
        }else{
            hideAdaptiveBannerAdLayout()
        }
    }

}
