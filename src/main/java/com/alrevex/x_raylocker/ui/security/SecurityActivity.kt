/*
 * Runs the app-lock settings screen: a lock switch, rows that open the fingerprint, pattern and
 * security-question screens, and interstitial, native and banner ad slots. The switch state lives
 * in SharedPrefs. Turning it on goes through switchOnState, which keeps it on only when a pattern
 * is saved and the enable-lock flag is set; otherwise a dialog sends the user to the missing setup
 * screen. onCreate starts the interstitial request behind a loading dialog, and every onResume
 * re-reads the switch from prefs and refreshes the native and banner slots. Ads need a network, a
 * passing installer check, no purchase and a SplashScreen.config value of "on", and a premium card
 * takes the native slot when no ad can be shown.
 */
package com.alrevex.x_raylocker.ui.security

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivitySecurityBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.enable.EnableSwitchActivity
import com.alrevex.x_raylocker.ui.security.fingerprint.EnableFingerprintActivity
import com.alrevex.x_raylocker.ui.security.pattern.PatternLockActivity
import com.alrevex.x_raylocker.ui.security.securityQuestion.SecurityQuestionActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.switchColor
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class SecurityActivity : AppCompatActivity() {
    /**
     * Starts true and is false only between onPause and onResume; loadInterAd and showInterAdmob
     * touch no ads while it is false.
     */
    private var isActivityRunning = true
    private lateinit var securityBinding: ActivitySecurityBinding
    /**
     * Interstitial state kept as a string: "" until a load succeeds, "ready" once the load
     * listener runs, and "alreadyShown" after showInterstitial calls back. showInterAdmob switches
     * on these values.
     */
    private var isAdmobReady = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // FLAG_FULLSCREEN hides the status bar while this window is in front.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        securityBinding = ActivitySecurityBinding.inflate(layoutInflater)
        setContentView(securityBinding.root)

        MainActivity.isSecondTime = true

        // isActivityRunning still has its initial true here, so the interstitial request can start
        // straight from onCreate; the config value decides whether it is requested at all.
        loadInterAd(SplashScreen.config.security_Inter_Ad.value)

        // Listeners are attached once here. The switch itself is first set later, by
        // initialSwitchState in onResume, so that call already goes through the checked-change
        // listener.
        buttonClicks()

    }

    /**
     * Stores the flag before touching the view. If the switch was off, setting isChecked fires the
     * listener, and switchOnState repeats the pattern and enable-lock checks. With both present it
     * comes back here with the switch already checked, so nothing fires again.
     */
    private fun turnSwitchOn() {
        SharedPrefs(this).setPatternLockIsChecked(true)
        securityBinding.switchEnableLock.isChecked = true
        switchColor(this, true, securityBinding.switchEnableLock)
    }

    /**
     * Stores false, then unchecks. If the switch was on, the listener fires and calls this method
     * once more, which stores the same false and changes nothing else.
     */
    private fun turnSwitchOff() {
        SharedPrefs(this).setPatternLockIsChecked(false)
        securityBinding.switchEnableLock.isChecked = false
        switchColor(this, false, securityBinding.switchEnableLock)
    }

    /**
     * Called from every onResume, so after coming back from the pattern or enable screens the
     * switch matches whatever flags are stored at that point.
     */
    private fun initialSwitchState() {

        // The switch counts as on only when a pattern has been saved, the enable-lock flag is
        // set and the pattern lock was turned on. An empty pattern always shows it off.
        if (SharedPrefs(this).getPatternLock().isNotEmpty() && SharedPrefs(this).getEnableLockIsChecked() && SharedPrefs(this).getPatternLockIsChecked()) {
            turnSwitchOn()
        } else {
            turnSwitchOff()
        }
    }

    /**
     * Decides whether the switch may turn on. With no saved pattern, the flag is stored false and
     * the dialog points at PatternLockActivity. With a pattern but the enable-lock flag false, the
     * dialog points at EnableSwitchActivity. With both present, turnSwitchOn runs.
     */
    private fun switchOnState() {

        val patternLock = SharedPrefs(this).getPatternLock()

        if (patternLock.isNullOrEmpty()) {

            SharedPrefs(this).setPatternLockIsChecked(false)
            // Only the colour is reset here. isChecked keeps the value the user gave it until the
            // dialog closes, and the dialog's dismiss listener then unchecks it.
            switchColor(this, false, securityBinding.switchEnableLock)

            val text = resources.getString(R.string.enable_pattern_dialog)
            showPatternLockDialog(text, PatternLockActivity())
        } else {
            if (!SharedPrefs(this).getEnableLockIsChecked()) {
                SharedPrefs(this).setPatternLockIsChecked(false)
                switchColor(this, false, securityBinding.switchEnableLock)

                val text = resources.getString(R.string.enable_lock_flow)
                showPatternLockDialog(text, EnableSwitchActivity())
            } else {
                turnSwitchOn()
            }

        }
    }

    private fun buttonClicks() {

        // Closes the screen; no result is passed back.
        securityBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }

        securityBinding.constraintEnable.setOnClickListener {
            singleClick {
                // Tapping the row toggles the switch: a checked one is turned off, an unchecked
                // one goes through the same checks as turning the switch on.
                if (securityBinding.switchEnableLock.isChecked) {
                    turnSwitchOff()
                } else {
                    switchOnState()
                }
            }

        }

        // Fires for user taps and also for the isChecked assignments made in turnSwitchOn,
        // turnSwitchOff and the dialog, but only when the checked value actually changes.
        securityBinding.switchEnableLock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchOnState()
            } else {
                turnSwitchOff()
            }
        }

        // Each row opens its setup screen. When the user comes back, onResume runs
        // initialSwitchState again.
        securityBinding.constraintFingerprint.setOnClickListener {
            singleClick {
                startActivity(Intent(this@SecurityActivity, EnableFingerprintActivity::class.java))
            }
        }

        securityBinding.constraintPattern.setOnClickListener {
            singleClick {
                startActivity(Intent(this@SecurityActivity, PatternLockActivity::class.java))
            }
        }

        securityBinding.constraintQuestion.setOnClickListener {
            singleClick {
                startActivity(
                    Intent(
                        this@SecurityActivity,
                        SecurityQuestionActivity::class.java
                    )
                )
            }
        }
    }

    // Only the class of the given activity is used, as the target of the "allow" button
    private fun showPatternLockDialog(text: String, activity: Activity) {

        // The dialog is created first so its custom view can be attached with setView before
        // show().
        val dialogBuilder = AlertDialog.Builder(this)
        val dialog = dialogBuilder.create()
        val viewGroup = dialog.findViewById<View>(android.R.id.content) as ViewGroup
        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.layout_enable_dialog, viewGroup, false
        )
        // Zero spacing on all four sides lets the custom layout fill the dialog window.
        dialog.setView(dialogView, 0, 0, 0, 0)
        // Set a transparent background directly for the dialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))





        // A back press closes the dialog, and that goes through the dismiss listener below like
        // every other way of closing.
        dialog.setCancelable(true)
        dialog.show()


        // Views are looked up after show(), once the dialog's content view exists.
        val title = dialog.findViewById<TextView>(R.id.dialog_title)
        val crossButton = dialog.findViewById<ImageView>(R.id.cross_icon)
        val allowButton = dialog.findViewById<AppCompatButton>(R.id.allow)


        title.text = text

        // Every close path ends here: back press, the cross and the allow button, because each of
        // them calls dismiss(). Unchecking a checked switch fires the checked-change listener,
        // which calls turnSwitchOff and stores false. So after any dialog the switch is off until
        // initialSwitchState reads the prefs on the next resume.
        dialog.setOnDismissListener {
            singleClick {
                securityBinding.switchEnableLock.isChecked = false
                switchColor(this@SecurityActivity, false, securityBinding.switchEnableLock)
                dialog.dismiss()
            }
        }


        allowButton.setOnClickListener {
            singleClick {
                dialog.dismiss()
                // dismiss() above has already unchecked the switch through the dismiss listener.
                // The target screen starts afterwards, and the switch is set again by
                // initialSwitchState when the user returns.
                val intent = Intent(this@SecurityActivity, activity::class.java)
                startActivity(intent)
            }
        }


        crossButton.setOnClickListener {
            singleClick {
                // Performs the same reset as the dismiss listener before dismissing, so that reset
                // runs twice with the same result.
                securityBinding.switchEnableLock.isChecked = false
                switchColor(this@SecurityActivity, false, securityBinding.switchEnableLock)
                dialog.dismiss()
            }
        }
    }

    /**
     * isActivityRunning is set before resumeLoadInter, so a held interstitial can be acted on
     * during this resume.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        setBackground(false)
        initialSwitchState()
        checkNativeAd()
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        // Paired with setBackground(false) in onResume.
        setBackground(true)
    }

    /**
     * If the user clicked the last native ad (a flag shared on AdmobNativeAd), the flag is reset,
     * the slot is cleared and a fresh ad is requested behind the shimmer. Otherwise showNativeAd
     * works from the cached ad or the fallback.
     */
    private fun checkNativeAd(){
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            securityBinding.adFrameLayoutSecurity.removeAllViews()
            securityBinding.shimmerLayoutSecurity.visibility = View.VISIBLE
            securityBinding.shimmerLayoutSecurity.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }
    /**
     * GONE removes the whole ad area from the layout, so it leaves no empty space.
     */
    fun hideAdLayout() {
        securityBinding.adSecurityContainer.visibility = View.GONE
        securityBinding.adFrameLayoutSecurity.visibility = View.GONE
        securityBinding.shimmerLayoutSecurity.visibility = View.GONE
    }

    /**
     * The card appears only for users who have not purchased and only while the security native
     * slot is "on"; in every other case the ad area is hidden. The card root and its upgrade
     * button log the same event and both call setPurchase.
     */
    private fun showPremiumCard() {
        if (!SharedPrefs(this).getIsPurchased()) {
            if (SplashScreen.config.security_Native_Ad.value == "on") {
                // Inflated with a null parent, so the root's layout params from the XML are
                // dropped and addView applies the frame's defaults.
                val largePremiumCard = layoutInflater.inflate(R.layout.large_premium_card, null)
                securityBinding.adSecurityContainer.visibility = View.VISIBLE
                securityBinding.shimmerLayoutSecurity.visibility = View.GONE
                securityBinding.adFrameLayoutSecurity.visibility = View.VISIBLE
                securityBinding.adFrameLayoutSecurity.removeAllViews()
                securityBinding.adFrameLayoutSecurity.addView(largePremiumCard)

                val layout = largePremiumCard.findViewById<ConstraintLayout>(R.id.constraintAll)

                layout.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "SecurityActivity")
                        )
                        setPurchase(this@SecurityActivity)
                    }
                }
                val upgradeButton =
                    largePremiumCard.findViewById<AppCompatButton>(R.id.btnUpgrade1)

                upgradeButton.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "SecurityActivity")
                        )
                        setPurchase(this@SecurityActivity)
                    }
                }
            } else {
                hideAdLayout()
            }
        } else {
            hideAdLayout()
        }
    }

    /**
     * Order of choices: no network, a failed installer check, a purchase or a slot that is not
     * "on" each lead to the premium card. A cached ad is shown directly. With no cached ad, a new
     * load is tried while AdmobNativeAd.counter is 2 or less, and the counter is raised after each
     * try. For example, with counter at 3 the premium card is shown instead.
     */
    private fun showNativeAd() {
        securityBinding.shimmerLayoutSecurity.visibility = View.GONE
        if (isNetworkAvailable(this) && verifyInstallerId(this)) {
            if (!SharedPrefs(this).getIsPurchased()) {
                Log.e("nativeAd", "in Native Ad Function")

                // Inflated before the checks, but used only in the cached-ad branch.
                val adView =
                    layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

                if (SplashScreen.config.security_Native_Ad.value == "on") {
                    Log.e("nativeAd", "admob ad function " + SplashScreen.config.security_Native_Ad.value)
                    if (AdmobNativeAd.nativeAdLoaded == null) {
                        Log.e("nativeAd", "admob ad = null")
                        Log.e("secondActivityAd", "load ad  = null in if")
                        if (AdmobNativeAd.nativeFailed) {

                            Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")

                            // Retry loading a limited number of times before falling back to the premium card
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter += 1
                            } else {
                                showPremiumCard()
                            }
                        } else {

                            // This test reads the dashboard slot, not the security one. When that
                            // value is "off", the shimmer is shown and a load starts without
                            // raising the counter; otherwise the same capped retry as the failed
                            // case applies.
                            if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                                securityBinding.adSecurityContainer.visibility = View.VISIBLE
                                securityBinding.adFrameLayoutSecurity.visibility = View.VISIBLE
                                securityBinding.shimmerLayoutSecurity.visibility = View.VISIBLE
                                securityBinding.shimmerLayoutSecurity.startShimmerAnimation()
                                loadNativeAdmob()
                            } else {
                                if (AdmobNativeAd.counter <= 2) {
                                    loadNativeAdmob()
                                    AdmobNativeAd.counter += 1
                                } else {
                                    showPremiumCard()
                                }
                            }
                        }
                    } else {
                        Log.e("nativeAd", "admob ad != null populate function")
                        Log.e("secondActivityAd", "load ad  != null in else")
                        securityBinding.adSecurityContainer.visibility = View.VISIBLE
                        securityBinding.adFrameLayoutSecurity.visibility = View.VISIBLE
                        // Reuses the ad object shared on AdmobNativeAd; the null check above
                        // guarantees the !! holds at this point.
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!,
                            adView,
                            1
                        )
                        // The frame is cleared first, so the freshly populated view is its only
                        // child.
                        securityBinding.adFrameLayoutSecurity.removeAllViews()
                        securityBinding.adFrameLayoutSecurity.addView(adView)
                    }
                } else {
                    showPremiumCard()
                }

            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }

    }

    /**
     * Uses the same gates as showNativeAd. On success the ad is read from the shared
     * AdmobNativeAd.nativeAdLoaded rather than from a callback argument, and it replaces whatever
     * is in the frame; on failure the premium card takes the slot.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this)) {

            if (!SharedPrefs(this).getIsPurchased()) {
                val adView =
                    layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

                if (SplashScreen.config.security_Native_Ad.value == "on") {
                    AdmobNativeAd().loadNativeAd(
                        this,
                        SplashScreen.config.admob_Native_ID.value,
                        0,
                        shimmerLayout = securityBinding.shimmerLayoutSecurity,
                        onAdLoaded = {
                            AdmobNativeAd().populateNativeAd(
                                AdmobNativeAd.nativeAdLoaded!!,
                                adView,
                                1
                            )
                            securityBinding.adFrameLayoutSecurity.removeAllViews()
                            securityBinding.adFrameLayoutSecurity.addView(adView)
                        },
                        onAdFailedToLoad = {
                            showPremiumCard()
                        })
                } else {
                    showPremiumCard()
                }

            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }

    }

    /**
     * Sets the shared interstitialShowing flag before choosing what to do. If the activity is
     * paused, the flag stays set and nothing else happens.
     */
    private fun showInterAdmob() {

        InterstitialAdAdmob.interstitialShowing = true

        if (isActivityRunning) {
            // Only "ready" shows the ad. With the empty initial value this screen has no ad of its
            // own, so the flag is cleared; "notReady" does nothing.
            when (isAdmobReady) {
                "" -> InterstitialAdAdmob.interstitialShowing = false

                "ready" -> {
                    InterstitialAdAdmob.showInterstitial(this@SecurityActivity) {
                        isAdmobReady = "alreadyShown"

                    }
                }

                "notReady" -> {
                }

                "alreadyShown" -> {
                    // Reached on a resume after the ad has been shown: the flag is cleared and the
                    // loading dialog is closed if it is still up.
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing) {
                        if (loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }
                }
            }
        }

    }

    /**
     * The loading dialog is shown before any check. Every branch that does not request an ad
     * clears interstitialShowing and closes the dialog. When an ad is requested, the countdown
     * callback and the fail listener do the same cleanup.
     */
    private fun loadInterAd(parameterValue: String) {
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this)) {

                if (!SharedPrefs(this).getIsPurchased()) {


                    if (parameterValue == "on") {
                        // Receives the current isAdmobReady string, which is still "" when this
                        // runs from onCreate.
                        startCountdownTimer(isAdmobReady) {
                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing) {
                                if (loadingDialogExtension.window != null) {
                                    loadingDialogExtension.dismiss()
                                }
                            }
                        }



                            FirebaseEvents.logEvent(
                                "XL7_Sec_InterRequest",
                                mapOf("activity" to "SecurityActivity")
                            )
                        // When the load succeeds, the state becomes "ready" and showInterAdmob
                        // runs at once, so the ad shows without waiting for a resume.
                        InterstitialAdAdmob.loadAd(
                            this,
                            SplashScreen.config.admob_Inter_ID.value,
                            loadListener = {
                                isAdmobReady = "ready"
                                showInterAdmob()
                            },
                            failListener = {
                                FirebaseEvents.logEvent(
                                    "XL7_Sec_InterFailed",
                                    mapOf("activity" to "SecurityActivity")
                                )
                                InterstitialAdAdmob.interstitialShowing = false
                                if (loadingDialogExtension.isShowing) {
                                    if (loadingDialogExtension.window != null) {
                                        loadingDialogExtension.dismiss()
                                    }
                                }
                                startInApp(this, false)

                            })


                    } else {
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing) {
                            if (loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                        }
                    }
                } else {
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing) {
                        if (loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }
                }
            } else {
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing) {
                    if (loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            }
        }


    }

    /**
     * Runs on every resume while a shared interstitial object exists; showInterAdmob then acts on
     * isAdmobReady. For example, after the ad has been shown the state is "alreadyShown", so only
     * the flag and the loading dialog are cleared.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        }
    }

    /**
     * INVISIBLE keeps the banner frame's space in the layout, unlike the GONE used by
     * hideAdLayout.
     */
    fun hideAdaptiveBannerAdLayout() {
        securityBinding.adBannerFrameSecurity.visibility = View.INVISIBLE
    }

    /**
     * The banner is cached on AdmobAdaptiveBannerAd. With no cached banner, a load is started into
     * this frame and the frame becomes visible on success or invisible on failure. Otherwise the
     * cached view is moved into this frame.
     */
    private fun showAdaptiveAdmobBannerAd() {

        if (isNetworkAvailable(this) && verifyInstallerId(this)) {
            if (!SharedPrefs(this).getIsPurchased()) {
                val adFrame = securityBinding.adBannerFrameSecurity
                if (SplashScreen.config.security_Banner_Ad.value == "on") {


                    if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {

                            FirebaseEvents.logEvent("XL7_BackG_AdpBanRequest",
                                mapOf("activity" to "SecurityActivity"))
                        AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(
                            this,
                            adFrame,
                            loadListener = {
                                adFrame.visibility = View.VISIBLE
                            },
                            failListener = {
FirebaseEvents.logEvent("XL7_BackG_AdpBanFailed",
    mapOf("activity" to "SecurityActivity"))

                                hideAdaptiveBannerAdLayout()
                            }
                        )
                    } else {
                        (AdmobAdaptiveBannerAd.adaptiveBannerAd?.parent as? ViewGroup)?.removeView(
                            AdmobAdaptiveBannerAd.adaptiveBannerAd
                        )
                        // The cached banner was detached from its previous parent just above,
                        // because a View can have only one parent and addView would otherwise
                        // throw IllegalStateException. Clearing the frame then leaves the banner
                        // as its only child.
                        adFrame.removeAllViews()
                        adFrame.addView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
                    }
                } else {
                    hideAdaptiveBannerAdLayout()
                }
            } else {
                hideAdaptiveBannerAdLayout()
            }
        } else {
            hideAdaptiveBannerAdLayout()
        }
    }
}
