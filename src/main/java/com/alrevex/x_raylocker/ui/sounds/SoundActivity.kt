/*
 * Shows a fixed list of two bundled sounds, lets the user pick one, and saves the chosen index to
 * SharedPrefs. Around that it runs interstitial, native and adaptive banner ads. onCreate builds
 * the layout, starts an interstitial load behind a loading dialog, and wires up the list and
 * buttons. Each onResume then refreshes the native slot, retries showing a pending interstitial
 * and places the banner. Selection state lives in the companion, so code without a reference to
 * this activity can read or change it. The ad helpers share global flags such as
 * InterstitialAdAdmob.interstitialShowing and AdmobNativeAd.counter, which this screen both reads
 * and writes.
 */
package com.alrevex.x_raylocker.ui.sounds

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivitySoundBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.determineCallingActivity
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class SoundActivity : AppCompatActivity() {
    var adapter: SoundAdapter?=null
    companion object{
        /**
         * Shared across instances, so the value survives between openings of the screen. This
         * class only reads it. The apply handler treats -1 as "nothing chosen" and any other value
         * as an index into the list built in setRecyclerView.
         */
        var selectedPosition=0
        var colorListener: (() -> Unit)? = null
        /**
         * Becomes true only when Apply succeeds and false on both back routes. After the screen
         * closes, it tells whether the exit came from Apply.
         */
        var isSoundSet= false
    }
    /**
     * True between onResume and onPause, and true from construction, so the interstitial load
     * started in onCreate goes ahead before the first onResume. It gates both loadInterAd and
     * showInterAdmob.
     */
    private var isActivityRunning = true

    lateinit var soundBinding: ActivitySoundBinding
    /**
     * Per-screen interstitial state. It starts as "", becomes "ready" when the load succeeds, and
     * becomes "alreadyShown" once the show callback runs. showInterAdmob branches on these exact
     * strings, so any new value must be matched there.
     */
    private var isAdmobReady = ""
    /**
     * Keeps the lambda this instance installed, so onDestroy can compare it by identity with the
     * shared colorListener.
     */
    private var ownColorListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView, so the layout is laid out without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        soundBinding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(soundBinding.root)
        MainActivity.isSecondTime=true
        // Stored in the companion so the adapter can tint the apply button without holding the
        // activity; it keeps a reference to this instance until replaced or until onDestroy.
        colorListener = {
            changeApplyButtonTint()
        }
        ownColorListener = colorListener
        // Runs from onCreate only, so each opening of the screen requests at most one
        // interstitial. Passing anything other than "on" just clears the showing flag and closes
        // the loading dialog.
        loadInterAd(SplashScreen.config.sound_Inter_Ad.value)
        setRecyclerView()
        buttonClicks()
    }

    /**
     * Builds a two-entry list whose order defines the sound numbers. The Apply button stores the
     * list position, so a saved soundNo of 1 means the second entry, sound_two. Reordering the
     * list would change which sound an already saved number refers to. The stored number is handed
     * to the adapter along with the list.
     */
    private fun setRecyclerView() {
        val context = this@SoundActivity
        val preferences = SharedPrefs(this)
        val savedSound = preferences.soundNo
        val sounds = listOf(
            SoundDataModel(
                resources.getString(R.string.sound_1),
                R.drawable.pause_sound_icon,
                R.raw.sound_one
            ),
            SoundDataModel(
                resources.getString(R.string.sound_2),
                R.drawable.pause_sound_icon,
                R.raw.sound_two
            )
        )
        adapter = SoundAdapter(context, sounds, savedSound)
        soundBinding.soundRecycler.adapter = adapter
        soundBinding.soundRecycler.layoutManager = LinearLayoutManager(context)

    }
    /**
     * Stops any preview playback before determineCallingActivity runs, so a sound does not keep
     * playing after the screen is left.
     */
    private fun backFunction() {
        adapter?.stopSound()
        determineCallingActivity(this)
    }
    /**
     * The default back handling runs first, and only then are the flag cleared and backFunction
     * called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isSoundSet = false
        backFunction()
    }
    private fun buttonClicks() {
        soundBinding.imgBack.setOnClickListener {
            singleClick {
                isSoundSet = false
                backFunction()
            }
        }
        // A -1 selection shows a toast and keeps the user on the screen. Otherwise the event is
        // logged, the flag is set, the index is saved and the screen is left. For example,
        // selectedPosition 0 saves soundNo = 0, the first sound.
        soundBinding.applySoundButton.setOnClickListener {
            singleClick {
                if (selectedPosition == -1) {
                    Toast.makeText(this, "Please Select a Sound First", Toast.LENGTH_SHORT).show()
                    return@singleClick
                }else {
                    FirebaseEvents.logEvent(
                        "XL7_Inner_Side_Apply_Sound",
                        mapOf("activity" to "SoundActivity")
                    )
                isSoundSet = true
                SharedPrefs(this).soundNo = selectedPosition
                backFunction()
            }}
        }
    }
    /**
     * Reached through the shared colorListener and sets the apply button's tint to R.color.blue.
     */
    fun changeApplyButtonTint() {
        soundBinding.applySoundButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
    }
    /**
     * Stops playback and marks the screen as not running, so a later showInterAdmob call does
     * nothing while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        adapter?.stopSound()

        isActivityRunning = false
        setBackground(true)
    }
    /**
     * The running flag is set before the ad steps, because showInterAdmob, called from
     * resumeLoadInter, checks it.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        setBackground(false)
        checkNativeAd()
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dropped so the companion no longer holds this screen, unless a newer one has set its own.
        if (colorListener === ownColorListener) colorListener = null
    }
    /**
     * A native ad that was clicked is not shown again. The flag is reset, the slot is cleared, the
     * shimmer placeholder starts and a fresh ad is requested. Otherwise the cached ad, a new load
     * or the premium card is chosen by showNativeAd.
     */
    private fun checkNativeAd() {
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            soundBinding.adFrameLayoutSound.removeAllViews()
            soundBinding.shimmerLayoutSound.visibility = View.VISIBLE
            soundBinding.shimmerLayoutSound.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }
    /**
     * isGone removes the container, frame and shimmer from layout entirely, so the slot takes no
     * space, unlike the banner hide, which keeps it.
     */
    fun hideAdLayout(){
        soundBinding.adSoundContainer.isGone= true
        soundBinding.adFrameLayoutSound.isGone= true
        soundBinding.shimmerLayoutSound.isGone=true
    }
    /**
     * The premium card replaces the native slot only for users who have not purchased and only
     * when sound_Native_Ad is "on". In every other case the slot is hidden. Both the whole card
     * and its upgrade button log the same event and call setPurchase.
     */
    private fun showPremiumCard() {
        if (!SharedPrefs(this).isPurchased) {
            if (SplashScreen.config.sound_Native_Ad.value == "on") {
                val premiumCard = layoutInflater.inflate(R.layout.large_premium_card, null)
                soundBinding.adSoundContainer.isVisible = true
                soundBinding.shimmerLayoutSound.isGone = true
                soundBinding.adFrameLayoutSound.isVisible = true
                soundBinding.adFrameLayoutSound.removeAllViews()
                soundBinding.adFrameLayoutSound.addView(premiumCard)
                val constraintLayout = premiumCard.findViewById<ConstraintLayout>(R.id.constraintAll)
                constraintLayout.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "SoundActivity")
                        )
                        setPurchase(this)
                    }
                }
                val btnUpgrade1 = premiumCard.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                btnUpgrade1.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "SoundActivity")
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
     * Shows the cached native ad when one exists. Otherwise it decides between another load and
     * the premium card. Each load here, except the branch taken when dashboard_Native_Ad is "off",
     * increments the shared AdmobNativeAd.counter. Once the counter passes 2, the premium card is
     * shown instead. Example: no cached ad and counter 2 gives a load and counter 3, and the next
     * visit without an ad gets the premium card.
     */
    private fun showNativeAd() {
        // The shimmer is hidden up front. Only the branch for dashboard_Native_Ad "off" turns it
        // back on, before loading.
        soundBinding.shimmerLayoutSound.isGone = true
        if (isNetworkAvailable(this) && verifyInstallerId(this)) {
            if (!SharedPrefs(this).isPurchased) {
                Log.e("nativeAd", "in Native Ad Function")
                val adView =
                    layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                if (SplashScreen.config.sound_Native_Ad.value == "on") {
                    Log.e("nativeAd", "admob ad function " + SplashScreen.config.sound_Native_Ad.value)
                    if (AdmobNativeAd.nativeAdLoaded != null) {
                        Log.e("nativeAd", "admob ad != null populate function")
                        Log.e("secondActivityAd", "load ad  != null in else")
                        soundBinding.adSoundContainer.isVisible = true
                        soundBinding.adFrameLayoutSound.isVisible = true
                        // populateNativeAd fills the view before it is attached to the frame. The
                        // old contents are removed first, so the slot never holds two ads.
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                        soundBinding.adFrameLayoutSound.removeAllViews()
                        soundBinding.adFrameLayoutSound.addView(adView)
                    } else {
                        Log.e("nativeAd", "admob ad = null")
                        Log.e("secondActivityAd", "load ad  = null in if")

                        if (!AdmobNativeAd.nativeFailed) {
                            if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                                soundBinding.adSoundContainer.isVisible = true
                                soundBinding.adFrameLayoutSound.isVisible = true
                                soundBinding.shimmerLayoutSound.isVisible = true
                                soundBinding.shimmerLayoutSound.startShimmerAnimation()
                                loadNativeAdmob()
                            } else if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            } else {
                                showPremiumCard()
                            }
                        } else {
                            Log.e("nativeAd", "counter = " + AdmobNativeAd.counter)
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            } else {
                                showPremiumCard()
                            }
                        }
                    }
                } else {
                    showPremiumCard()
                }
            } else {
                showPremiumCard()
            }
        }else{
            showPremiumCard()
        }
    }
    /**
     * Repeats the network, installer, purchase and config checks, because checkNativeAd can call
     * it directly. The success callback reads the shared AdmobNativeAd.nativeAdLoaded, not a
     * parameter, and fills the view inflated here. A failure replaces the slot with the premium
     * card.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this)) {
            if (!SharedPrefs(this).isPurchased) {
                val adView =
                    layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                if (SplashScreen.config.sound_Native_Ad.value == "on") {
                    AdmobNativeAd().loadNativeAd(this, SplashScreen.config.admob_Native_ID.value,
                        0, soundBinding.shimmerLayoutSound, {
                            AdmobNativeAd().populateNativeAd(
                                AdmobNativeAd.nativeAdLoaded!!,
                                adView,
                                1
                            )
                            soundBinding.adFrameLayoutSound.removeAllViews()
                            soundBinding.adFrameLayoutSound.addView(adView)
                        }, {
                            showPremiumCard()
                        })
                } else {
                    showPremiumCard()
                }
            } else {
                showPremiumCard()
            }
        }else{
            showPremiumCard()
        }
    }
    /**
     * interstitialShowing is set on entry. Each branch below either shows an ad or clears the
     * flag, except "notReady", which changes nothing.
     */
    private fun showInterAdmob() {
        InterstitialAdAdmob.interstitialShowing = true
        if (isActivityRunning) {
            // "" means this screen has not loaded its own ad, so fall back to the splash ad
            when (isAdmobReady) {
                "notReady" -> {}
                "ready" -> {
                    InterstitialAdAdmob.showInterstitial(this) {
                        isAdmobReady = "alreadyShown"
                    }
                }
                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    // The dialog is dismissed only while it is showing and still has a window,
                    // which avoids dismissing one that is not attached.
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
                "" -> {
                    // Falls back to the splash screen's interstitial and marks it shown so it is
                    // not displayed a second time; with none ready nothing shows.
                    if (SplashScreen.isSplashAdmobReady == "ready") {
                        InterstitialAdAdmob.showInterstitial(this) {
                            SplashScreen.isSplashAdmobReady = "alreadyShown"
                        }
                    } else InterstitialAdAdmob.interstitialShowing = false
                }
            }
        }
    }

    /**
     * Sets the global showing flag and opens the loading dialog before any check. Every route that
     * does not end in a shown ad clears the flag and dismisses the dialog: config not "on", no
     * network, installer check failed, purchased, or load failure.
     */
    private fun loadInterAd(parameterValue: String) {
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
                when (parameterValue) {
                    "on" -> {
                        // The current value of isAdmobReady is passed, which is "" because this
                        // runs from onCreate. Strings are immutable, so the timer never sees later
                        // changes to the field. When the timer ends, its callback clears the flag
                        // and dismisses the dialog.
                        startCountdownTimer(isAdmobReady) {
                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                        }
                        FirebaseEvents.logEvent(
                            "XL7_Sec_InterRequest",
                            mapOf("activity" to "SoundActivity")
                        )
                        InterstitialAdAdmob.loadAd(
                            this,
                            SplashScreen.config.admob_Inter_ID.value,
                            {
                                isAdmobReady = "ready"
                                showInterAdmob()
                            },
                            {
                                FirebaseEvents.logEvent(
                                    "XL7_Sec_InterFailed",
                                    mapOf("activity" to "SoundActivity")
                                )
                                InterstitialAdAdmob.interstitialShowing = false
                                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                    loadingDialogExtension.dismiss()
                                }
                                // After a failed load, startInApp is called with false as the
                                // fallback.
                                startInApp(this, false)
                            }
                        )
                    }
                    else -> {
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }
                }
            } else {
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
            }
        }
    }

    /**
     * Runs on every resume whenever the shared interstitialAd is non-null. isAdmobReady decides
     * what happens. For example, after the first show it is "alreadyShown", so later resumes only
     * clear the flag and close the dialog.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null
        ) {
            showInterAdmob()
        }
    }
    /**
     * INVISIBLE hides the banner but keeps its space, so the layout does not shift.
     */
    fun hideAdaptiveBannerAdLayout() {
        soundBinding.adBannerFrameSound.visibility=View.INVISIBLE
    }
    /**
     * When no banner is cached, one is loaded. It becomes visible on success, and a failure is
     * logged and hides the frame. A cached banner is reused instead. It may still be attached to
     * another frame, and Android allows a view only one parent, so it is detached before addView.
     */
    private fun showAdaptiveAdmobBannerAd() {
        if (isNetworkAvailable(this) && verifyInstallerId(this)) {
            if (!SharedPrefs(this).isPurchased) {

                val bannerFrame = soundBinding.adBannerFrameSound
                if (SplashScreen.config.sound_Banner_Ad.value == "on") {
                    if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {
                        FirebaseEvents.logEvent("XL7_BackG_AdpBanRequest",mapOf("activity" to "SoundActivity"))
                        AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(this, bannerFrame, {
                            bannerFrame.visibility = View.VISIBLE
                        }, {
                            FirebaseEvents.logEvent(
                                "XL7_BackG_AdpBanFailed",
                                mapOf("activity" to "SoundActivity")
                            )
                            hideAdaptiveBannerAdLayout()
                        })
                    } else {
                        if (AdmobAdaptiveBannerAd.adaptiveBannerAd?.parent is ViewGroup) {
                            (AdmobAdaptiveBannerAd.adaptiveBannerAd?.parent as? ViewGroup)?.removeView(
                                AdmobAdaptiveBannerAd.adaptiveBannerAd
                            )
                        }
                        // Clears whatever the frame held before the shared banner is added, so the
                        // frame holds only that banner.
                        bannerFrame.removeAllViews()
                        bannerFrame.addView(AdmobAdaptiveBannerAd.adaptiveBannerAd)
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
