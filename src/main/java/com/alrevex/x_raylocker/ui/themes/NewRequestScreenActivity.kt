/*
 * Shows a screen where the user types a request for new wallpapers or themes and sends it by
 * email, while ad flows run around it. Creation sets the texts from the shared requestingScreen
 * value, starts an interstitial load behind a loading dialog, and wires the length check and the
 * buttons. Each resume fills the native ad slot and may show an interstitial; the slot gets a
 * cached ad, a fresh load or a premium upgrade card. The isActivityRunning flag, toggled by
 * onResume and onPause, and the isAdmobReady string together decide whether an interstitial may be
 * shown. The shared InterstitialAdAdmob.interstitialShowing flag is raised while that flow runs
 * and cleared where it ends.
 */
package com.alrevex.x_raylocker.ui.themes

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityNewRequestScreenBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.requestingScreen
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class NewRequestScreenActivity : AppCompatActivity() {
    /**
     * Starts true so the interstitial load begun in onCreate, before the first onResume, passes
     * its isActivityRunning check; onPause clears it so showInterAdmob does nothing while the
     * screen is in the background.
     */
    private var isActivityRunning = true
    lateinit var requestBinding: ActivityNewRequestScreenBinding
    /**
     * Tracks this screen's interstitial as a string: "" before any load result, "ready" once the
     * load succeeds and "alreadyShown" after the show callback; showInterAdmob switches on it.
     */
    private var isAdmobReady = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar before the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestBinding = ActivityNewRequestScreenBinding.inflate(layoutInflater)
        setContentView(requestBinding.root)
        // Starts the ad flow before the texts and listeners are set, so the loading dialog is
        // already up while the rest of the screen is prepared; the remote config value decides
        // whether an ad is requested at all.
        loadInterAd(SplashScreen.config.request_Inter_Ad.value)
        // Any value of requestingScreen other than "wallpapers" shows the theme wording;
        // contactUsFunction makes the same choice for the email subject.
        if (requestingScreen == "wallpapers") {
            requestBinding.txtRequest.text = resources.getString(R.string.request_wallpaper)
            requestBinding.txtRequestDesc.text = resources.getString(R.string.request_wallpaper_desc)
        } else {
            requestBinding.txtRequest.text = resources.getString(R.string.request_theme)
            requestBinding.txtRequestDesc.text = resources.getString(R.string.request_theme_desc)
        }
        editTextListeners()
        buttonClicks()
    }

    private fun editTextListeners() {
        requestBinding.editRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Lock further input once the request exceeds 300 characters; deleting still works,
                // and back at 300 or fewer the lock goes
                if (s.toString().length > 300) {
                    requestBinding.editRequest.error = resources.getString(R.string.request_exceed)
                    // The cap is the current length, not 300, so text pasted past the limit is
                    // kept: a paste that reaches 450 leaves a 450 cap, and each deletion lowers
                    // the cap until the text is back at 300.
                    requestBinding.editRequest.setFilters(arrayOf(InputFilter.LengthFilter(s.length)))
                } else {
                    requestBinding.editRequest.error = null
                    // An empty filter array removes every input filter on this field, not just the
                    // length cap set above.
                    requestBinding.editRequest.setFilters(arrayOf())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun buttonClicks() {
        requestBinding.imgBack.setOnClickListener {
            singleClick {
                finish() // This will close the current activity and return to the previous one
            }
        }
        requestBinding.btnSubmit.setOnClickListener {
            singleClick {
                // Null or empty text only shows an error and keeps the screen open; text of only
                // spaces counts as non-empty and is sent.
                if (requestBinding.editRequest.text.isNullOrEmpty()) {
                    requestBinding.editRequest.error = resources.getString(R.string.request_error)
                } else {
                    requestBinding.editRequest.error = null
                    contactUsFunction(requestBinding.editRequest.text.toString())
                    // The screen closes right after the chooser is started, so leaving the mail
                    // app returns to the previous screen rather than here.
                    finish()
                }
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent with the request as its body and attaches an ACTION_SENDTO
     * mailto: selector, so the chooser offers only apps that handle mailto, while the recipient,
     * subject and text extras still travel with the intent.
     */
    fun contactUsFunction(txtRequest: String) {
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        val emailAddress = getString(R.string.FEEDBACK_EMAIL)
        // With requestingScreen set to "wallpapers" the subject is the app name followed by
        // "-Request for New Wallpapers"; any other value gives the themes subject.
        val subject: String = if (requestingScreen == "wallpapers") {
            resources.getString(R.string.app_name) + "-Request for New Wallpapers"
        } else {
            resources.getString(R.string.app_name) + "-Request for New Themes"
        }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, txtRequest)
            selector = selectorIntent
        }

        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        // setBackground receives false here and true in onPause, marking each move to the
        // foreground and to the background.
        setBackground(false)
        checkNativeAd()
        // Runs after checkNativeAd; it calls showInterAdmob only when InterstitialAdAdmob holds an
        // interstitial, and the outcome then depends on isAdmobReady.
        resumeLoadInter()
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        setBackground(true)
    }

    private fun checkNativeAd() {
        // A set adClicked flag means the shown native ad was tapped, so the flag is reset and the
        // old view is cleared under a running shimmer while a new ad loads; otherwise the cached
        // ad or a fallback is shown.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            requestBinding.adFrameLayoutRequest.removeAllViews()
            requestBinding.shimmerLayoutRequest.visibility = View.VISIBLE
            requestBinding.shimmerLayoutRequest.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }

    /**
     * Collapses the container, the ad frame and the shimmer together; used wherever no ad and no
     * premium card should appear.
     */
    fun hideAdLayout() {
        requestBinding.adRequestContainer.visibility = View.GONE
        requestBinding.adFrameLayoutRequest.visibility = View.GONE
        requestBinding.shimmerLayoutRequest.visibility = View.GONE
    }

    /**
     * Shows the upgrade card in the ad slot only when the user has not purchased and the request
     * native ad is on in config; every other case hides the slot.
     */
    private fun showPremiumCard() {
        val sharedPrefs = SharedPrefs(this)
        if (sharedPrefs.isPurchased != true) {
            if (SplashScreen.config.request_Native_Ad.value == "on") {
                val adView: View = layoutInflater.inflate(R.layout.large_premium_card, null)
                requestBinding.adRequestContainer.visibility = View.VISIBLE
                requestBinding.shimmerLayoutRequest.visibility = View.GONE
                requestBinding.adFrameLayoutRequest.visibility = View.VISIBLE
                requestBinding.adFrameLayoutRequest.removeAllViews()
                requestBinding.adFrameLayoutRequest.addView(adView)

                // The whole card and its upgrade button both log the same event name and both call
                // setPurchase.
                adView.findViewById<ConstraintLayout>(R.id.constraintAll).setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "NewRequestActivity")
                        )
                        setPurchase(this)
                    }
                }
                adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "NewRequestActivity")
                        )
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

    /**
     * Fills the slot without a new load when it can: a cached AdmobNativeAd.nativeAdLoaded is
     * shown at once. Without one, a load is started, or the premium card is shown once the retry
     * count is used up. With no network, an unverified installer or a purchase, it goes straight
     * to showPremiumCard, which hides the slot for purchasers.
     */
    @SuppressLint("InflateParams")
    private fun showNativeAd() {
        requestBinding.shimmerLayoutRequest.visibility = View.GONE
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            val adView =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

            if (SplashScreen.config.request_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function " + SplashScreen.config.request_Native_Ad.value)
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = " + AdmobNativeAd.counter)
                        // Retries are counted in the class-level AdmobNativeAd.counter, so the
                        // count is shared beyond this screen: starting from 0, loads start at
                        // counts 0, 1 and 2, and from 3 on the premium card is shown instead.
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter = AdmobNativeAd.counter + 1
                        } else {
                            showPremiumCard()
                        }
                    } else {
                        // With the dashboard native ad off, this branch makes the slot and the
                        // shimmer visible and loads without spending the retry count.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            requestBinding.adRequestContainer.visibility = View.VISIBLE
                            requestBinding.adFrameLayoutRequest.visibility = View.VISIBLE
                            requestBinding.shimmerLayoutRequest.visibility = View.VISIBLE
                            requestBinding.shimmerLayoutRequest.startShimmerAnimation()
                            loadNativeAdmob()
                        } else {
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter = AdmobNativeAd.counter + 1
                            } else {
                                showPremiumCard()
                            }
                        }
                    }
                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    requestBinding.adRequestContainer.visibility = View.VISIBLE
                    requestBinding.adFrameLayoutRequest.visibility = View.VISIBLE
                    // Reached only when nativeAdLoaded was non-null at the check above; the view
                    // is filled before it replaces whatever the frame held.
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                    requestBinding.adFrameLayoutRequest.removeAllViews()
                    requestBinding.adFrameLayoutRequest.addView(adView)
                }
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }

    /**
     * Requests a fresh native ad under the same network, installer and purchase checks as
     * showNativeAd and passes the shimmer layout to the loader. The first lambda fills the view
     * from the shared nativeAdLoaded rather than from a parameter, and the second falls back to
     * the premium card.
     */
    @SuppressLint("InflateParams")
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            val adView =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.request_Native_Ad.value == "on") {
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    requestBinding.shimmerLayoutRequest,
                    {
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!,
                            adView,
                            1
                        )
                        requestBinding.adFrameLayoutRequest.removeAllViews()
                        requestBinding.adFrameLayoutRequest.addView(adView)
                    },
                    {
                        showPremiumCard()
                    })
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }

    private fun showInterAdmob() {
        // The flag is raised even when the screen is not running; within this method only the ""
        // and "alreadyShown" branches clear it.
        InterstitialAdAdmob.interstitialShowing = true
        if (isActivityRunning) {
            // With the initial "" this screen has no ad of its own to show, so the flag is cleared.
            when (isAdmobReady) {
                "" -> InterstitialAdAdmob.interstitialShowing = false

                "ready" -> {
                    // When the interstitial's callback runs, isAdmobReady becomes "alreadyShown",
                    // so a later resume going through resumeLoadInter clears the flag and closes
                    // the loading dialog.
                    InterstitialAdAdmob.showInterstitial(this@NewRequestScreenActivity) {
                        isAdmobReady = "alreadyShown"
                    }
                }

                "notReady" -> {

                }

                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    // The isShowing and window checks keep dismiss from running on a dialog that
                    // is not on screen; every exit from the ad flow repeats this guard.
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            }
        }
    }

    private fun loadInterAd(parameterValue: String) {
        // Raised before the dialog appears; each branch that ends the ad flow clears it again.
        InterstitialAdAdmob.interstitialShowing = true
        // The shared loadingDialogExtension is built for this screen before it is shown.
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
                if (parameterValue == "on") {
                    // isAdmobReady is passed by value, so the timer gets the string as it is at
                    // this call, which from onCreate is ""; the lambda ends the flow by clearing
                    // the flag and dismissing the dialog.
                    startCountdownTimer(isAdmobReady, {
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    })
                    FirebaseEvents.logEvent(
                        "XL7_Sec_InterRequest",
                        mapOf("activity" to "RequestActivity")
                    )
                    // On success the state becomes "ready" and showInterAdmob shows the ad at
                    // once; on failure the event is logged, the flag is cleared, the dialog is
                    // dismissed and startInApp is called with false.
                    InterstitialAdAdmob.loadAd(
                        this@NewRequestScreenActivity,
                        SplashScreen.config.admob_Inter_ID.value,
                        {
                            isAdmobReady = "ready"
                            showInterAdmob()
                        },
                        {
                            FirebaseEvents.logEvent(
                                "XL7_Sec_InterFailed",
                                mapOf("activity" to "RequestActivity")
                            )
                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                            startInApp(this, false)
                        })
                } else {
                    // With the inter ad switched off in config nothing is loaded, so the flow ends
                    // at once.
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            } else {
                // No network, an unverified installer or a purchase also skips the load and ends
                // the flow at once.
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
            }
        }
    }

    private fun resumeLoadInter() {
        // Decides by the ad object held in InterstitialAdAdmob, not by this screen's isAdmobReady,
        // so showInterAdmob may then take any of its branches.
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        }
    }
}
