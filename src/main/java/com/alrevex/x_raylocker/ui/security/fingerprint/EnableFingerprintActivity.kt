/*
 * Lets the user turn fingerprint unlock on or off, storing the choice in SharedPrefs, and fills
 * the screen around that switch with native, banner and interstitial ads. onCreate starts an
 * interstitial request behind a loading dialog, sets the switch to the stored flag, and only then
 * attaches the switch listener. Turning the switch on needs a stored pattern and a passing
 * biometric check; without a pattern a dialog offers PatternLockActivity, and without biometrics a
 * Snackbar appears. Each onResume re-runs the native, interstitial and banner logic, which shares
 * state through static fields on AdmobNativeAd, InterstitialAdAdmob and AdmobAdaptiveBannerAd,
 * while isAdmobReady tracks this screen's own interstitial.
 */
package com.alrevex.x_raylocker.ui.security.fingerprint

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityEnableFingerprintBinding
import com.alrevex.x_raylocker.ui.biometricAuth.BiometricUtils
import com.alrevex.x_raylocker.ui.security.pattern.PatternLockActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.showAppliedDialog
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.switchColor
import com.alrevex.x_raylocker.utils.verifyInstallerId

class EnableFingerprintActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or ad code reads it; every view used below is
     * reached through this binding.
     */
    lateinit var enableFingerprintBinding: ActivityEnableFingerprintBinding

    /**
     * Starts true so that the loadInterAd call in onCreate, which runs before the first onResume,
     * passes its isActivityRunning check; onPause clears it so that showInterAdmob does nothing
     * while the screen is in the background.
     */
    private var isActivityRunning = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is set before setContentView, so the layout is first drawn without
        // the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        enableFingerprintBinding = ActivityEnableFingerprintBinding.inflate(layoutInflater)
        setContentView(enableFingerprintBinding.root)



        // Only the value "on" leads to an ad request; any other value just clears
        // interstitialShowing and closes the loading dialog that loadInterAd opens first.
        loadInterAd(SplashScreen.config.enable_Fingerprint_Inter_Ad.value)



        // switchColor sets isChecked to the stored state and paints it. The listener below is not
        // attached yet, so this runs none of it.
        if (SharedPrefs(this).enableFingerprint) {
            switchColor(this, true, enableFingerprintBinding.switchFingerprint)
        } else {
            switchColor(this, false, enableFingerprintBinding.switchFingerprint)
        }

        // Turning on writes enableFingerprint = true only when a pattern is stored and the
        // biometric check passes, and then the applied dialog's callback finishes the activity.
        // Turning off always writes false.
        enableFingerprintBinding.switchFingerprint.setOnCheckedChangeListener { buttonView, isChecked ->


            if (isChecked) {

                // A missing pattern is detected only by an empty string; any other text counts as
                // a stored pattern.
                val pattern = SharedPrefs(this).patternLock.toString()

                if (pattern.isEmpty()) {
                    switchColor(this, false, enableFingerprintBinding.switchFingerprint)
                    showPatternLockDialog()
                } else {
                    if (BiometricUtils.isBiometricReady(this)) {
                        switchColor(this, true, enableFingerprintBinding.switchFingerprint)
                        SharedPrefs(this).enableFingerprint = true
                        showAppliedDialog(
                            this,
                            getString(R.string.fingerprint_applied_text)
                        ) { finish() }
                    } else {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            "No biometric authentication found on this device",
                            Snackbar.LENGTH_LONG
                        ).apply {
                            // The Snackbar is attached to android.R.id.content, which is a
                            // FrameLayout, so its view carries FrameLayout.LayoutParams; setting
                            // gravity CENTER shows it in the middle of the screen instead of at
                            // the bottom.
                            val params = this.view.layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.CENTER
                            this.view.layoutParams = params
                            animationMode = Snackbar.ANIMATION_MODE_SLIDE
                        }.show()

                        // switchColor unchecks the switch as well; called inside this listener it
                        // does not run the listener again, and enableFingerprint stays false.
                        switchColor(this, false, enableFingerprintBinding.switchFingerprint)
                    }

                }

            } else {
                SharedPrefs(this).enableFingerprint = false
                switchColor(this, false, enableFingerprintBinding.switchFingerprint)
            }
        }



        enableFingerprintBinding.imgBack.setOnClickListener {

            // The back button finishes the activity through singleClick, like every other click
            // handler here.
            singleClick {
                finish()
            }
        }



    }

    /**
     * Opens a cancelable custom dialog with three exits: the cross, the allow button, or a dismiss
     * by any means such as back or an outside touch. Allow and cross both call dismiss(), which
     * also invokes the dismiss listener, so the switch is unchecked on every exit. After setting a
     * pattern the user has to come back and turn the switch on again.
     */
    private fun showPatternLockDialog() {

        val builder = AlertDialog.Builder(this@EnableFingerprintActivity)
        val viewGroup: ViewGroup = findViewById(android.R.id.content)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_enable_dialog, viewGroup, false)
        val alertDialog = builder.create()
        // Zero view spacing and a transparent window background leave only the inflated layout
        // visible, without the default dialog frame.
        alertDialog.setView(dialogView, 0, 0, 0, 0)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(true)
        alertDialog.show()

        // These lookups come after show(), because an AlertDialog builds its content view only
        // when it is first shown, and before that findViewById returns null.
        val cross = alertDialog.findViewById<ImageView>(R.id.cross_icon)
        val allow = alertDialog.findViewById<AppCompatButton>(R.id.allow)


        alertDialog.setOnDismissListener {  singleClick {
            // Setting isChecked directly runs the switch listener when the value actually changes,
            // and that takes the off branch, which stores enableFingerprint = false.
            enableFingerprintBinding.switchFingerprint.isChecked = false
            switchColor(this@EnableFingerprintActivity, false, enableFingerprintBinding.switchFingerprint)
            alertDialog.dismiss()
        }
        }

        allow.setOnClickListener { singleClick {
            val intent = Intent(this@EnableFingerprintActivity, PatternLockActivity::class.java)
            // The "mode" extra asks for set-password mode, because no pattern is stored yet.
            // PatternLockActivity does not read it; it always starts by asking for a new pattern.
            intent.putExtra("mode", "MODE_SET_PASSWORD")
            // Starting the pattern screen does not finish this activity, so the user returns here
            // afterwards.
            startActivity(intent)
            alertDialog.dismiss()
        }
        }

        cross.setOnClickListener { singleClick {
            enableFingerprintBinding.switchFingerprint.isChecked = false
            switchColor(this@EnableFingerprintActivity, false, enableFingerprintBinding.switchFingerprint)
            alertDialog.dismiss()
        }
        }

    }

    /**
     * Runs on the first show and on every return, including a return from an ad click or from
     * PatternLockActivity, so all three ad slots are checked again each time.
     */
    override fun onResume() {
        super.onResume()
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

    /**
     * When AdmobNativeAd.adClicked is set, the ad on screen has been clicked. The flag is reset,
     * the old view is removed and a fresh ad is loaded behind the shimmer. Otherwise showNativeAd
     * reuses whatever is cached.
     */
    private fun checkNativeAd() {

        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            enableFingerprintBinding.adFrameLayoutFingerprint.removeAllViews()
            enableFingerprintBinding.shimmerLayoutFingerprint.visibility = View.VISIBLE
            enableFingerprintBinding.shimmerLayoutFingerprint.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }


    }


    /**
     * GONE on the container, frame and shimmer, so the ad area takes no space at all.
     */
    fun hideAdLayout() {
        enableFingerprintBinding.adFingerprintContainer.visibility = View.GONE
        enableFingerprintBinding.adFrameLayoutFingerprint.visibility = View.GONE
        enableFingerprintBinding.shimmerLayoutFingerprint.visibility = View.GONE
    }

    /**
     * Serves as the fallback wherever no native ad can be shown. A purchased user gets an empty,
     * hidden slot. The premium card fills the slot only when this screen's native-ad config is
     * "on"; in every other case the slot is hidden.
     */
    private fun showPremiumCard() {

        if (SharedPrefs(this).isPurchased) {
            hideAdLayout()
            return
        }
        if (SplashScreen.config.enable_Fingerprint_Native_Ad.value == "on") {
            // Inflated with a null parent, so the card's own root layout size is dropped and the
            // FrameLayout's default layout params apply when it is added.
            val premiumCard: View = layoutInflater.inflate(R.layout.large_premium_card, null)

            enableFingerprintBinding.adFingerprintContainer.visibility = View.VISIBLE
            enableFingerprintBinding.shimmerLayoutFingerprint.visibility = View.GONE
            enableFingerprintBinding.adFrameLayoutFingerprint.visibility = View.VISIBLE
            enableFingerprintBinding.adFrameLayoutFingerprint.removeAllViews()
            enableFingerprintBinding.adFrameLayoutFingerprint.addView(premiumCard)

            // The whole card and its upgrade button log the same event and call setPurchase the
            // same way.
            premiumCard
                .findViewById<ConstraintLayout>(R.id.constraintAll)
                .setOnClickListener { singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click",
                        mapOf("activity" to "EnableFingerprintActivity")
                    )
                    setPurchase(this) } }


            premiumCard
                .findViewById<AppCompatButton>(R.id.btnUpgrade1)
                .setOnClickListener { singleClick {
                    FirebaseEvents.logEvent(
                        "XL_7_Native_Premium_Card_Click",
                        mapOf("activity" to "EnableFingerprintActivity")
                    )
                    setPurchase(this) } }
        } else {
            hideAdLayout()
        }
    }

    /**
     * Network, installer check and not-purchased must all hold; otherwise the premium card path
     * runs. With a cached AdmobNativeAd.nativeAdLoaded, that ad is populated and shown straight
     * away. Without one, the shared counter caps the number of retries.
     */
    private fun showNativeAd() {

        enableFingerprintBinding.shimmerLayoutFingerprint.visibility = View.GONE

        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")

            val nativeAdView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            val preference = SplashScreen.config.enable_Fingerprint_Native_Ad.value

            if (preference == "on") {
                Log.e("nativeAd", "admob ad function $preference")
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd","load ad  = null in if")
                    // After a failed load, counter values up to 2 trigger another load and an
                    // increment, and above 2 the premium card is shown. For example, with counter
                    // at 2 this call loads and sets 3, and the next call without an ad shows the
                    // card.
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter > 2) {
                            showPremiumCard()
                        } else {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        }
                    } else {
                        // This branch reads the dashboard's native config, not this screen's. When
                        // that config is "off", a load starts with the shimmer showing and the
                        // counter is left unchanged; otherwise the same counter rule as above
                        // applies.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            enableFingerprintBinding.adFingerprintContainer.visibility = View.VISIBLE
                            enableFingerprintBinding.adFrameLayoutFingerprint.visibility = View.VISIBLE
                            enableFingerprintBinding.shimmerLayoutFingerprint.visibility = View.VISIBLE
                            enableFingerprintBinding.shimmerLayoutFingerprint.startShimmerAnimation()
                            loadNativeAdmob()
                        } else {
                            if (AdmobNativeAd.counter > 2) {
                                showPremiumCard()
                            } else {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            }
                        }
                    }

                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd","load ad  != null in else")
                    enableFingerprintBinding.adFingerprintContainer.visibility = View.VISIBLE
                    enableFingerprintBinding.adFrameLayoutFingerprint.visibility = View.VISIBLE
                    // The loaded ad sits in a static field, so a fresh AdmobNativeAd instance is
                    // enough to populate it into the newly inflated view.
                    AdmobNativeAd()
                        .populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, nativeAdView, 1)
                    enableFingerprintBinding.adFrameLayoutFingerprint.removeAllViews()
                    enableFingerprintBinding.adFrameLayoutFingerprint.addView(nativeAdView)
                }
            } else {
                showPremiumCard()
            }


        } else {
            showPremiumCard()
        }
    }

    /**
     * Uses the same three-part gate and config check as showNativeAd. The success callback reads
     * the static nativeAdLoaded and places it in the frame, and the failure callback falls back to
     * the premium card. The shimmer layout is handed to the loader along with the request.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {

            val nativeAdView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.enable_Fingerprint_Native_Ad.value == "on") {

                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    enableFingerprintBinding.shimmerLayoutFingerprint,
                    {

                        AdmobNativeAd()
                            .populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, nativeAdView, 1)
                        enableFingerprintBinding.adFrameLayoutFingerprint.removeAllViews()
                        enableFingerprintBinding.adFrameLayoutFingerprint.addView(nativeAdView)
                    },
                    { showPremiumCard() }
                )

            } else showPremiumCard()
        } else {
            showPremiumCard()
        }
    }

    /**
     * Holds this screen's interstitial state: "" until its own ad loads, "ready" once the load
     * callback has fired, and "alreadyShown" after the show callback has run. showInterAdmob
     * branches on it.
     */
    private var isAdmobReady = ""

    /**
     * Called from the load callback and from resumeLoadInter. For example, an ad loads and the
     * state moves to "ready", and the ad is shown. Its callback then sets "alreadyShown". On the
     * next onResume with interstitialAd still set, this branch clears interstitialShowing and
     * closes the loading dialog.
     */
    private fun showInterAdmob() {
        // This flag is set to true before the state is checked. In the "ready" branch it is not
        // cleared here; that is left to InterstitialAdAdmob. With no ad of this screen's own ("")
        // nothing is shown, so it is cleared.
        InterstitialAdAdmob.interstitialShowing = true
        if (isActivityRunning) {
            when (isAdmobReady) {
                "" -> InterstitialAdAdmob.interstitialShowing = false

                "ready" -> {
                    InterstitialAdAdmob.showInterstitial(this, {
                        isAdmobReady = "alreadyShown"
                    })
                }

                "notReady" -> {
                }

                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    // The loading dialog is dismissed only while it is showing and still has a
                    // window.
                    if (loadingDialogExtension.isShowing){
                        if (loadingDialogExtension.window != null){
                            loadingDialogExtension.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The loading dialog opens before any check, so each exit below has to clear
     * interstitialShowing and close the dialog. The no-network, no-installer-match, purchased and
     * config-not-"on" paths do that at once. The request path leaves it to the timer, the show
     * flow or the failure callback.
     */
    private fun loadInterAd(parameterValue: String) {
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this@EnableFingerprintActivity)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {

                if (parameterValue == "on") {

                    // The timer callback repeats the same cleanup as the other exits: it clears
                    // interstitialShowing and closes the loading dialog.
                    startCountdownTimer(isAdmobReady){
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing){
                            if (loadingDialogExtension.window != null){
                                loadingDialogExtension.dismiss()
                            }
                        }
                    }
                    FirebaseEvents.logEvent("XL7_Sec_InterRequest",mapOf("activity" to "EnableFingerprintActivity"))

                    InterstitialAdAdmob.loadAd(
                        this,
                        SplashScreen.config.admob_Inter_ID.value,{

                            // The state is set to "ready" before showInterAdmob is called, because
                            // that method branches on it.
                            isAdmobReady = "ready"
                            showInterAdmob()

                        },{

                            FirebaseEvents.logEvent("XL7_Sec_InterFailed",mapOf("activity" to "EnableFingerprintActivity"))

                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing){
                                if (loadingDialogExtension.window != null){
                                    loadingDialogExtension.dismiss()
                                }
                            }
                            // startInApp runs only after the flag is cleared and the dialog is
                            // closed on a failed load.
                            startInApp(this, false)
                        }
                    )
                } else {
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing){
                        if (loadingDialogExtension.window != null){
                            loadingDialogExtension.dismiss()
                        }
                    }
                }
            }else{
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing){
                    if (loadingDialogExtension.window != null){
                        loadingDialogExtension.dismiss()
                    }
                }
            }
        }
    }

    /**
     * This check relies only on the shared interstitialAd being non-null. With isAdmobReady still
     * "", the call shows nothing and leaves interstitialShowing false.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        }
    }


    /**
     * INVISIBLE rather than GONE, so the banner frame keeps its space and the layout around it
     * stays in place.
     */
    fun hideAdaptiveBannerAdLayout() {
        enableFingerprintBinding.adBannerFrameFingerprint.visibility = View.INVISIBLE
    }

    /**
     * A user who is offline, fails the installer check or has purchased gets a hidden banner, and
     * so does any config value other than "on". Otherwise a new adaptive banner is requested, or
     * the shared one is reused.
     */
    private fun showAdaptiveAdmobBannerAd() {
        if (!isNetworkAvailable(this) || !verifyInstallerId(this) || SharedPrefs(this).isPurchased) {
            hideAdaptiveBannerAdLayout();return
        }
        val bannerFrame = enableFingerprintBinding.adBannerFrameFingerprint
        if (SplashScreen.config.enable_Fingerprint_Banner_Ad.value != "on") {
            hideAdaptiveBannerAdLayout();return
        }
        if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null){
            FirebaseEvents.logEvent("XL7_BackG_AdpBanRequest",mapOf("activity" to "EnableFingerprintActivity"))
            AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(this, bannerFrame, {
                bannerFrame.visibility = View.VISIBLE
            },{
                FirebaseEvents.logEvent("XL7_BackG_AdpBanFailed",mapOf("activity" to "EnableFingerprintActivity"))
                hideAdaptiveBannerAdLayout()
            })
        }else{
            // The shared banner view may still sit inside another screen's layout. A view can have
            // only one parent, and addView throws if it already has one, so it is detached first.
            val adView = AdmobAdaptiveBannerAd.adaptiveBannerAd!!
            (adView.parent as? ViewGroup)?.removeView(adView)
            bannerFrame.removeAllViews()
            bannerFrame.addView(adView)
        }
    }
}
