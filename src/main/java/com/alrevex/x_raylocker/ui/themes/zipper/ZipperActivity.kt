/*
 * Lets the user pick one of four zipper tiles, highlights the pick and saves it when Apply is
 * tapped, while showing interstitial, native and adaptive banner ads around the picker. onCreate
 * starts the interstitial load behind a loading dialog, then reads the stored index and draws the
 * highlight. Tile taps change only the in-memory index until permanentlySave writes it and
 * finishes. onResume and onPause toggle isActivityRunning, which decides whether an interstitial
 * may show, and every resume re-runs the native, interstitial and banner checks. Ad state lives in
 * class-level fields of AdmobNativeAd, InterstitialAdAdmob, AdmobAdaptiveBannerAd and
 * SplashScreen, so other screens can change it between visits.
 */
package com.alrevex.x_raylocker.ui.themes.zipper

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityZipperBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class ZipperActivity : AppCompatActivity() {

    companion object {
        /**
         * Kept in the companion, this flag outlives any one instance of the screen and is shared
         * by all of them; nothing here resets it when the screen opens, so it holds whatever the
         * last apply or back wrote.
         */
        var isZipperSet: Boolean = false
    }

    /**
     * This is the index of the selected tile, from 0 to 3, and it is held only in memory until
     * permanentlySave persists it.
     */
    var zipper: Int = 0

    /**
     * Starts true so that loadInterAd, called from onCreate before onResume has run, passes its
     * check; onPause sets it false and onResume sets it back, and showInterAdmob shows nothing
     * while it is false.
     */
    private var isActivityRunning = true

    /**
     * Interstitial state for this screen as a string: "" means nothing loaded here yet, "ready" is
     * set by the load callback in loadInterAd, and "alreadyShown" is set once the ad has been
     * shown.
     */
    private var isAdmobReady = ""


    /**
     * Assigned in onCreate before any listener or ad method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zipperBinding: ActivityZipperBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Fullscreen is requested before setContentView, so the first layout pass already runs
        // without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        zipperBinding = ActivityZipperBinding.inflate(layoutInflater)

        setContentView(zipperBinding.root)

        // The interstitial load starts, and the loading dialog appears, before the stored choice
        // is read and drawn.
        loadInterAd(SplashScreen.config.zipper_Inter_Ad.value)

        // The stored choice is highlighted and held, so Apply before any tile is tapped keeps it.
        zipper = SharedPrefs(this).zipperImageNo
        // A stored value outside 0..3 falls into the else branch and highlights the first tile,
        // while zipper keeps the odd value until a tile is tapped.
        selectedBackground(zipper)
        buttonClicks()
    }

    /**
     * Back and Apply go through singleClick; tile taps don't, since a repeated tap only writes the
     * same index and redraws the same highlight.
     */
    private fun buttonClicks() {
        zipperBinding.imgBack.setOnClickListener {
            singleClick {
                isZipperSet = false

                finish()
            }
        }

        zipperBinding.applyZipperButton.setOnClickListener {
            singleClick {
                permanentlySave()
            }
        }

        // Each tile sets its own index, so tapping the third tile sets zipper to 2, which gives
        // constraintZip3 the enable_dash_bg drawable and the other three border_bg.
        zipperBinding.constraintZip1.setOnClickListener {
            zipper = 0
            changeApplyButtonTint(zipper)
            selectedBackground(zipper)
        }

        zipperBinding.constraintZip2.setOnClickListener {

            zipper = 1
            changeApplyButtonTint(zipper)
            selectedBackground(zipper)
        }

        zipperBinding.constraintZip3.setOnClickListener {

            zipper = 2
            changeApplyButtonTint(zipper)
            selectedBackground(zipper)
        }

        zipperBinding.constraintZip4.setOnClickListener {
            zipper = 3
            changeApplyButtonTint(zipper)
            selectedBackground(zipper)

        }
    }

    /**
     * Every tap sets the same blue tint whatever the position, so the button looks the same for
     * each tile; until the first tap it keeps the tint from its layout.
     */
    private fun changeApplyButtonTint(position: Int) {
        zipperBinding.applyZipperButton.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.blue)
    }

    /**
     * Applying writes the choice to SharedPrefs and sets the companion flag true. The back arrow
     * and the back key set it false, so other screens can tell whether this visit ended with an
     * apply.
     */
    fun permanentlySave() {

        isZipperSet = true

        // The index is written after the flag is set and before finish, so the choice is stored
        // before the screen closes.
        SharedPrefs(this).zipperImageNo = this.zipper

        finish()
    }

    /**
     * Exactly one tile gets enable_dash_bg and the other three get border_bg; the else branch
     * draws the same as 0, so for example position 7 highlights the first tile.
     */
    private fun selectedBackground(position: Int) {


        when (position) {
            0 -> {
                zipperBinding.constraintZip1.background =
                    ContextCompat.getDrawable(this, R.drawable.enable_dash_bg)
                zipperBinding.constraintZip2.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip3.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip4.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
            }

            1 -> {
                zipperBinding.constraintZip1.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip2.background =
                    ContextCompat.getDrawable(this, R.drawable.enable_dash_bg)
                zipperBinding.constraintZip3.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip4.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
            }

            2 -> {
                zipperBinding.constraintZip1.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip2.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip3.background =
                    ContextCompat.getDrawable(this, R.drawable.enable_dash_bg)
                zipperBinding.constraintZip4.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
            }

            3 -> {
                zipperBinding.constraintZip1.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip2.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip3.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip4.background =
                    ContextCompat.getDrawable(this, R.drawable.enable_dash_bg)
            }

            else -> {
                zipperBinding.constraintZip1.background =
                    ContextCompat.getDrawable(this, R.drawable.enable_dash_bg)
                zipperBinding.constraintZip2.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip3.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)
                zipperBinding.constraintZip4.background =
                    ContextCompat.getDrawable(this, R.drawable.border_bg)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("call", "Zipper-OnResume")
        // The running flag is set first so that resumeLoadInter, two lines below, can pass the
        // check in showInterAdmob.
        isActivityRunning = true
        setBackground(false)
        checkNativeAd()
        // Covers an interstitial that finished loading while the screen was paused: its success
        // callback found isActivityRunning false and showed nothing, so showing is tried again
        // here.
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        setBackground(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super finishes the screen first, but this method still goes on to clear the flag.
        super.onBackPressed()
        backFunction()
    }


    // Back without Apply, like the back arrow, leaves no applied zipper behind.
    private fun backFunction() {
        isZipperSet = false
    }


    /**
     * If the user clicked the native ad, that ad is dropped from the frame and a fresh one is
     * loaded behind the shimmer; otherwise the cached ad, if any, is reused through showNativeAd.
     */
    private fun checkNativeAd() {

        if (AdmobNativeAd.adClicked
        ) {

            // Cleared at once so that the next resume reuses the new ad instead of loading yet
            // another.
            AdmobNativeAd.adClicked = false
            zipperBinding.adFrameLayoutZipper.removeAllViews()
            zipperBinding.shimmerLayoutZipper.visibility = View.VISIBLE
            zipperBinding.shimmerLayoutZipper.startShimmerAnimation()
            loadNativeAdmob()

        } else {

            showNativeAd()
        }

    }

    /**
     * GONE, unlike the INVISIBLE used for the banner, takes the whole native area out of the
     * layout.
     */
    fun hideAdLayout() {
        zipperBinding.adZipperContainer.visibility = View.GONE
        zipperBinding.adFrameLayoutZipper.visibility = View.GONE
        zipperBinding.shimmerLayoutZipper.visibility = View.GONE
    }

    /**
     * The card shows only when the user hasn't purchased and zipper_Native_Ad is "on"; otherwise
     * the whole native area is hidden, so with native ads off every fallback to the card ends
     * hidden. Both card layouts need a btnUpgrade1 view, or the setOnClickListener call below
     * throws.
     */
    private fun showPremiumCard(adView: View) {

        if (!SharedPrefs(this).isPurchased && SplashScreen.config.zipper_Native_Ad.value == "on") {
            zipperBinding.adZipperContainer.visibility = View.VISIBLE
            zipperBinding.shimmerLayoutZipper.visibility = View.GONE
            zipperBinding.adFrameLayoutZipper.visibility = View.VISIBLE
            // Emptying the frame first keeps exactly one child in it, whichever path filled it
            // before.
            zipperBinding.adFrameLayoutZipper.removeAllViews()
            zipperBinding.adFrameLayoutZipper.addView(adView)
            adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click", mapOf(
                            "activity" to "ZipperActivity"
                        )
                    )
                    setPurchase(this)
                }
            }
        } else {
            hideAdLayout()
        }
    }

    private fun decidePremiumCard() {
        // SplashScreen.isUserConsent chooses between the two card layouts; both then go through
        // the same checks in showPremiumCard.
        if (SplashScreen.isUserConsent) {
            val adView = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(adView)
        } else {
            val adView = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(adView)
        }
    }


    /**
     * Without network, with a failed installer check or with a purchase, the premium card path is
     * taken: a purchased user ends with the area hidden, while an unpurchased user offline sees
     * the card if zipper_Native_Ad is "on".
     */
    private fun showNativeAd() {
        zipperBinding.shimmerLayoutZipper.visibility = View.GONE
        if (isNetworkAvailable(this) && verifyInstallerId(this)
            && !SharedPrefs(this).isPurchased
        ) {
            Log.e("nativeAd", "in Native Ad Function")
            // Inflated up front but used only in the branch where a cached ad already exists.
            val unifiedNativeAdView = layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.zipper_Native_Ad.value == "on") {
                Log.e(
                    "nativeAd",
                    "admob ad function ${SplashScreen.config.zipper_Native_Ad.value}"
                )

                // No cached ad: after a failure, a load is retried while the shared counter is at
                // most 2, so counter values 0, 1 and 2 allow three tries and a failure at 3 shows
                // the card. The dashboard_Native_Ad branch starts a load with shimmer without
                // touching the counter.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    //loadAd
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    //if ad fail to load
                    when {
                        AdmobNativeAd.nativeFailed -> {
                            Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")

                            // Example: with counter at 2 a load starts and counter becomes 3; the
                            // next failure seen here goes to decidePremiumCard.
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter += 1
                            } else {

                                // show premium card
                                decidePremiumCard()
                            }
                        }
                        SplashScreen.config.dashboard_Native_Ad.value == "off" -> {
                            zipperBinding.adZipperContainer.visibility = View.VISIBLE
                            zipperBinding.adFrameLayoutZipper.visibility = View.VISIBLE
                            zipperBinding.shimmerLayoutZipper.visibility = View.VISIBLE
                            zipperBinding.shimmerLayoutZipper.startShimmerAnimation()
                            loadNativeAdmob()
                        }
                        AdmobNativeAd.counter <= 2 -> {
                            loadNativeAdmob()
                            AdmobNativeAd.counter += 1
                        }
                        else -> {
                            decidePremiumCard()
                        }
                    }

                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    zipperBinding.adZipperContainer.visibility = View.VISIBLE
                    zipperBinding.adFrameLayoutZipper.visibility = View.VISIBLE
                    // The cached ad is bound into the freshly inflated view, which then replaces
                    // whatever the frame held.
                    AdmobNativeAd().populateNativeAd(
                        AdmobNativeAd.nativeAdLoaded!!,
                        unifiedNativeAdView, 0
                    )

                    zipperBinding.adFrameLayoutZipper.removeAllViews()
                    zipperBinding.adFrameLayoutZipper.addView(unifiedNativeAdView)
                }
            } else {
                decidePremiumCard()
            }

        } else {
            decidePremiumCard()
        }
    }


    /**
     * Runs the same network, installer, purchase and zipper_Native_Ad checks as showNativeAd, and
     * falls back to the premium card whenever one fails or the load fails.
     */
    private fun loadNativeAdmob() {

        if (isNetworkAvailable(this) && verifyInstallerId(this)
            && !SharedPrefs(this).isPurchased
        ) {
            val unifiedNativeAdView = layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView

            if (SplashScreen.config.zipper_Native_Ad.value == "on") {

                AdmobNativeAd().loadNativeAd(
                    this@ZipperActivity,
                    SplashScreen.config.admob_Native_ID.value, 0,
                    zipperBinding.shimmerLayoutZipper, {

                        // The success callback reads the shared nativeAdLoaded with !!, so it
                        // throws if that field is still null when the callback runs.
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!,
                            unifiedNativeAdView, 0
                        )
                        zipperBinding.adFrameLayoutZipper.removeAllViews()
                        zipperBinding.adFrameLayoutZipper.addView(unifiedNativeAdView)
                    }, {
                        decidePremiumCard()
                    })
            } else {
                decidePremiumCard()
            }

        } else {
            decidePremiumCard()
        }
    }

    private fun showInterAdmob() {

        // The flag is set before checking whether the screen is in front, so it stays true while
        // the screen is paused; "alreadyShown", and "" with no splash ad ready, clear it.
        InterstitialAdAdmob.interstitialShowing = true

        if (isActivityRunning
        ) {

            // In "ready" the ad loaded by this screen is shown and the state moves to
            // "alreadyShown"; in "" the splash screen's ad is used if it is ready, and its own
            // state is marked instead; in "alreadyShown" the flag is cleared and the loading
            // dialog closed.
            when (isAdmobReady) {


                "ready" -> {
                    /////////////show inter
                    InterstitialAdAdmob.showInterstitial(
                        this@ZipperActivity
                    ) {
                        isAdmobReady = "alreadyShown"
                    }
                }
                "" -> {
                    if (SplashScreen.isSplashAdmobReady == "ready"
                    ) {

                        InterstitialAdAdmob.showInterstitial(
                            this@ZipperActivity
                        ) {
                            SplashScreen.isSplashAdmobReady = "alreadyShown"
                        }
                    } else InterstitialAdAdmob.interstitialShowing = false
                }
                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false

                    // The dialog is a shared value from the utils package; it is dismissed only
                    // while it is showing and still has a window.
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            }
        }

    }


    /**
     * The showing flag is set and the loading dialog shown before any check, so each branch that
     * won't load an ad must clear the flag and dismiss the dialog itself.
     */
    private fun loadInterAd(parameterValue: String) {

        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()

        if (isActivityRunning
        ) {

            if (
                isNetworkAvailable(this) && verifyInstallerId(this)
                && !SharedPrefs(this).isPurchased
            ) {

                ////**************Admob Inter logic*****************

                if (parameterValue == "on") {

                    /*Start CountDown Timer…*/
                    startCountdownTimer(isAdmobReady) {

                        // The timer received isAdmobReady as a String value at call time, which is
                        // "" on first load, so later changes to the property don't reach it; this
                        // callback clears the flag and closes the dialog.
                        InterstitialAdAdmob.interstitialShowing = false

                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }

                    // The request is logged before loadAd is called, so a request event is sent
                    // even if loading fails.
                    FirebaseEvents.logEvent(
                        "XL7_Sec_InterRequest", mapOf(
                            "activity" to "ZipperActivity"
                        )
                    )


                    // Success marks the ad "ready" and tries to show it right away, which works
                    // only while the screen is in front; failure logs, clears the flag, closes the
                    // dialog and calls startInApp.
                    InterstitialAdAdmob.loadAd(this,
                        SplashScreen.config.admob_Inter_ID.value, {

                            ////inter loaded successfully
                            isAdmobReady = "ready"
                            showInterAdmob()
                        }, {
                            FirebaseEvents.logEvent(
                                "XL7_Sec_InterFailed", mapOf(
                                    "activity" to "ZipperActivity"
                                )
                            )
                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                            startInApp(this,false)
                        })

                } else {

                    // The interstitial parameter isn't "on", so no load starts and the dialog is
                    // closed at once.
                    InterstitialAdAdmob.interstitialShowing = false

                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }

                }
            } else {
                // Network, installer or purchase checks failed, so no interstitial is requested.
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
            }


        }

    }

    private fun resumeLoadInter() {

        // An ad object existing in InterstitialAdAdmob is the only condition checked here; which
        // branch then runs depends on isAdmobReady.
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()

        }

    }

    fun hideAdaptiveBannerAdLayout() {
        // INVISIBLE keeps the banner's space, so the rest of the layout doesn't move when the
        // banner is hidden.
        zipperBinding.adBannerFrameZipper.visibility = View.INVISIBLE
    }

    private fun showAdaptiveAdmobBannerAd() {


        if (isNetworkAvailable(this) && verifyInstallerId(this)
            && !SharedPrefs(this).isPurchased
        ) {

            val bannerContainer: FrameLayout = zipperBinding.adBannerFrameZipper


            if (SplashScreen.config.zipper_Banner_Ad.value == "on") {

                // With no cached banner, one is loaded into the container; success makes the
                // container visible and failure logs and hides it.
                if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {
                    // load ad in background

                    FirebaseEvents.logEvent(
                        "XL7_BackG_AdpBanRequest", mapOf(
                            "activity" to "ZipperActivity"
                        )
                    )


                    AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(
                        this@ZipperActivity,
                        bannerContainer, {

                            bannerContainer.visibility = View.VISIBLE

                        }, {

                            FirebaseEvents.logEvent(
                                "XL7_BackG_AdpBanFailed", mapOf(
                                    "activity" to "ZipperActivity"
                                )
                            )

                            hideAdaptiveBannerAdLayout()
                        })
                } else {

                    // The cached banner view may still sit in another screen's container; a View
                    // can have only one parent, so it is detached first or addView would throw
                    // IllegalStateException.
                    val parent = AdmobAdaptiveBannerAd.adaptiveBannerAd!!.parent

                    if (parent is ViewGroup) {
                        parent.removeView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                    }
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                }

            } else {

                hideAdaptiveBannerAdLayout()
            }

        } else {
            hideAdaptiveBannerAdLayout()
        }
    }


}
