/*
 * Runs the app's launch screen: it clears cached ad objects, fetches remote configuration, waits
 * for a consent result, then loads a splash native ad and interstitial before showing the start
 * button. Control passes from onCreate to getRemoteConfig, then cmpClass.initializeCMP, then
 * consentListener, which starts a 10 second fallback timer and calls loadingAds. loadAdmobNativeAd
 * and loadInterAd each add one to adScore when their step ends, and checkAdScore shows the button
 * at 2; otherwise the timer's onFinish shows it. The companion fields hold process-wide state that
 * later SplashScreen instances also see. The start button calls checkStartingActivity, which picks
 * the next screen from SharedPrefs flags and remote values.
 */
package com.alrevex.x_raylocker.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.alrevex.x_raylocker.MyApp
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobCollapsibleBanner
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.AppOpenClass
import com.alrevex.x_raylocker.ads.CmpClass
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.data.remote.models.RemoteModel
import com.alrevex.x_raylocker.databinding.ActivitySplashScreenBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import com.alrevex.x_raylocker.ui.themes.background.BackgroundActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperModel
import com.alrevex.x_raylocker.utils.Billing
import com.alrevex.x_raylocker.utils.fetchImagesWithVolley
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.firebase.RemoteConfigData

class SplashScreen : AppCompatActivity() {
    /**
     * Built with the activity at construction, but initializeCMP is only called after a successful
     * config fetch.
     */
    private val cmpClass: CmpClass = CmpClass(this)
    /**
     * These values outlive any one activity instance, so a relaunched splash starts with whatever
     * a previous one left here unless onCreate overwrites it.
     */
    companion object{

        //////Shared state: remote configuration, consent and splash ad readiness.
        var callOnFinish : Boolean = false
        // Replaced on every onCreate with a new RemoteConfigData built from the remote_topic
        // string.
        var remoteConfig: RemoteConfigData? = null
        // Becomes true only after the fetched config has been parsed; nothing in this class sets
        // it back to false.
        var isConfigGet: Boolean = false
        // Holds RemoteModel defaults until a fetch succeeds; every ad and routing decision
        // compares its .value strings, such as "on", "top" or "bottom".
        var config = RemoteModel()
        // Assigned in onCreate and cleared in onDestroy only if it still points to this instance's
        // lambda.
        var consentListener: ((Boolean) -> Unit)? = null
        var isUserConsent : Boolean = false
         // Passed to startCountdownTimer and set to "ready" when the splash interstitial loads;
         // this class never resets it.
         var isSplashAdmobReady :String =""
        var wallpaperList: List<WallpaperModel> = emptyList()

    }

    /**
     * Initialised in onCreate before setContentView; every view helper below assumes onCreate has
     * already run.
     */
    lateinit var splashScreenBinding: ActivitySplashScreenBinding
    /**
     * Stays null until the consent listener runs; cancelled whenever the start button is shown by
     * another path.
     */
    var fallbackTimer: CountDownTimer? = null
    /**
     * True at construction and in onResume, false in onPause; it blocks the delayed navigation and
     * ad loading while the screen is not in the foreground.
     */
    var isActivityRunning : Boolean = true
    /**
     * Lets onResume reattach an already loaded native ad only when it follows a pause.
     */
    private var fromPause: Boolean = false
    /**
     * Counts finished ad steps (native and interstitial); checkAdScore only acts when it is
     * exactly 2.
     */
    var adScore:Int = 0
    /**
     * Keeps this instance's listener so onDestroy can compare it by identity with the shared
     * consentListener.
     */
    private var ownConsentListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Clears the static ad caches so ads held from earlier screens are not shown or reused by
        // this splash.
        AdmobAdaptiveBannerAd.adaptiveBannerAd = null
        AdmobCollapsibleBanner.adViewCollapsible = null
        AdmobNativeAd.nativeAdLoaded = null
        AppOpenClass.appOpenAd = null
        InterstitialAdAdmob.interstitialAd = null
        remoteConfig = RemoteConfigData(getString(R.string.remote_topic))
        splashScreenBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(splashScreenBinding.root)
        // Must run before anything touches loadingDialogExtension, which buttonClicks, loadInterAd
        // and onPause all use.
        loadingDialogInit(layoutInflater, this)
        Billing(this).initializeBilling()
        fetchImagesWithVolley(this)
        fcmFunction()
        // When consent is granted, the 10 second timer runs while ads load. When it is denied,
        // both ad areas hide and the button shows at once, and the timer still expires later and
        // sets the same visibility again.
        consentListener = { isConsentGranted ->
            isUserConsent = isConsentGranted
            startFallbackTimer(10000)
            Log.e("consent", "isUserConsent = $isUserConsent")
            if (isConsentGranted) {
                loadingAds()
            } else{
                hideTopAdLayout()
                hideBottomAdLayout()
                showStartButton()
            }
        }
        // Stores this lambda's identity before any later SplashScreen can replace the shared
        // field.
        ownConsentListener = consentListener
        // Remote config must arrive before consent, since CMP is only initialised inside the
        // config callback; when config fails, the start button is shown as it is without network.
        getRemoteConfig()
        // The click listener is set at once, whatever the config or consent state.
        buttonClicks()
    }


    /**
     * Ends in one of three ways: config parsed and CMP started, callback with null, or no network.
     * The last two skip consent and the fallback timer and show the start button right away.
     */
    private fun getRemoteConfig() {
        if (isNetworkAvailable(this)) {
            remoteConfig?.getRemoteConfig(this) { remoteConfig ->
                if (remoteConfig != null) {
                    // Serialises the callback's object to JSON and reads it back as RemoteModel,
                    // so fields whose names match are copied into config.
                    val jsonString = Gson().toJson(remoteConfig)
                    config = Gson().fromJson(jsonString, RemoteModel::class.java)
                    Log.e("RemoteConfigNew*", config.toString())
                    // Runs before CMP starts, so the lock-screen preferences are saved even if
                    // consent never arrives.
                    lockButtonStatus()
                    isConfigGet = true
                    cmpClass.initializeCMP()
                } else {
                    Log.e("RemoteConfigNew*", "RemoteFail")
                    hideTopAdLayout()
                    hideBottomAdLayout()
                    showStartButton()
                }
            }
        } else {
            Log.e("RemoteConfigNew*", "RemoteFailNoInternet")
            hideTopAdLayout()
            hideBottomAdLayout()
            showStartButton()
        }
    }


    /**
     * Copies two remote values into SharedPrefs. Only the exact string "on" enables the lock
     * button, so "ON" or an empty value stores false.
     */
    private fun lockButtonStatus() {
        SharedPrefs(this).openScreen = config.open_Screen_From_Lock.value
        if (config.show_Lock_Button.value == "on")
            SharedPrefs(this).showLockButton = true
        else
            SharedPrefs(this).showLockButton = false
    }

    /**
     * singleClick wraps the handler so rapid taps go through its guard.
     */
    private fun buttonClicks() {
        splashScreenBinding.getStartedBtn.setOnClickListener {
            singleClick {
                FirebaseEvents.logEvent("XL_7_Splash_Button_Click", mapOf("activity" to "SplashScreenActivity"))
                // The 1 second loading dialog and finish() apply only when consent is given, the
                // user has not purchased and splash_Inter_Ad is "on". The other path navigates
                // without calling finish.
                if (isUserConsent && !SharedPrefs(this).isPurchased && config.splash_Inter_Ad.value =="on") {
                    loadingDialogExtension.show()
                    // Handler() with no argument binds to the current thread's looper, here the
                    // main thread.
                    val handler = Handler()
                    handler.postDelayed({
                        // If the activity was paused during that second, nothing runs, and the
                        // splash stays with its dialog already dismissed by onPause.
                        if (isActivityRunning) {
                            checkStartingActivity();
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) loadingDialogExtension.dismiss()
                            finish()
                        }

                    }, 1000)
                } else {
                    checkStartingActivity();
                }
            }
        }
    }

    /**
     * onTick does nothing, and only expiry matters: with 10000 it shows the button after ten
     * seconds. Each call replaces the fallbackTimer reference with a new timer.
     */
    private fun startFallbackTimer(timer: Int) {
        fallbackTimer = object : CountDownTimer(timer.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancel()
                Log.e("RemoteConfigNew*", "RemoteFailTimerCancel")
                showStartButton();

            }
        }.start()
    }

    /**
     * Takes a one-shot route when the isButtonClicked preference is set, which it then clears. The
     * target comes from openScreen, which lockButtonStatus filled from the remote value: "themes"
     * opens BackgroundActivity, and any unknown value such as "" opens WallpaperActivity.
     */
    fun checkStartingActivity(){
        if (SharedPrefs(this).isButtonClicked){
            SharedPrefs(this).isButtonClicked = false
            callOnFinish = true
            when(SharedPrefs(this).openScreen){
                "wallpaper"->   startActivity(Intent(this, WallpaperActivity::class.java))
                "themes"-> startActivity(Intent(this, BackgroundActivity::class.java))
                "sound"-> startActivity(Intent(this, SoundActivity::class.java))
                else-> startActivity(Intent(this, WallpaperActivity::class.java))
            }
        }else{
            callOnFinish = false
            // Without the flag, users who have not purchased see the in-app screen when
            // splash_InApp_Screen is "on"; everyone else goes to MainActivity.
            if (!SharedPrefs(this).isPurchased && config.splash_InApp_Screen.value =="on"){
                startInApp(this, true)
            }
            else{
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    private fun showStartButton() {
        // INVISIBLE rather than GONE keeps the animation's space in the layout, so the button does
        // not shift the views around it.
        splashScreenBinding.cardLottieAnimationView.visibility = View.INVISIBLE
        splashScreenBinding.getStartedBtn.visibility = View.VISIBLE
    }


//function to show ad layout...
private fun showTopAdLayout() {
    // Showing the top area also calls hideBottomAdLayout, so at most one native ad area is
    // visible.
    splashScreenBinding.topSplashAdConstraint.visibility = View.VISIBLE
    splashScreenBinding.topShimmerLayoutSplashScreen.visibility = View.VISIBLE
    splashScreenBinding.topShimmerLayoutSplashScreen.startShimmerAnimation()
    splashScreenBinding.topAdFrameLayoutSplashScreen.visibility = View.VISIBLE
    hideBottomAdLayout()
}

    private fun hideTopAdLayout() {
        // GONE removes all three top views from the layout, unlike the INVISIBLE used for the
        // animation card.
        splashScreenBinding.topSplashAdConstraint.visibility = View.GONE
        splashScreenBinding.topShimmerLayoutSplashScreen.visibility = View.GONE
        splashScreenBinding.topAdFrameLayoutSplashScreen.visibility = View.GONE
    }



    private fun showBottomAdLayout() {
        // Mirrors showTopAdLayout and hides the top area in turn.
        splashScreenBinding.bottomSplashAdConstraint.visibility = View.VISIBLE
        splashScreenBinding.bottomShimmerLayoutSplashScreen.visibility = View.VISIBLE
        splashScreenBinding.bottomShimmerLayoutSplashScreen.startShimmerAnimation()
        splashScreenBinding.bottomAdFrameLayoutSplashScreen.visibility = View.VISIBLE
        hideTopAdLayout()
    }

    private fun hideBottomAdLayout() {
        splashScreenBinding.bottomSplashAdConstraint.visibility = View.GONE
        splashScreenBinding.bottomShimmerLayoutSplashScreen.visibility = View.GONE
        splashScreenBinding.bottomAdFrameLayoutSplashScreen.visibility = View.GONE
    }

    private fun loadingAds() {
        // "on" is handled like "top". Any other value plays no animation and shows neither area,
        // and loadAdmobNativeAd then counts that as a finished native step.
        when (config.splash_Native_Ad.value) {
            "on", "top" -> {
                YoYo.with(Techniques.SlideInUp)
                    .duration(800)
                    .repeat(0)
                    .playOn(splashScreenBinding.titleConstraint)

                YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .repeat(0)
                    .playOn(splashScreenBinding.topSplashAdConstraint)
                showTopAdLayout()
            }
            "bottom" -> {
                YoYo.with(Techniques.SlideInDown)
                    .duration(800)
                    .repeat(0)
                    .playOn(splashScreenBinding.titleConstraint)
                YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .repeat(0)
                    .playOn(splashScreenBinding.bottomSplashAdConstraint)
                showBottomAdLayout()
            }
        }
        // The app-open ad is only prefetched here, with an empty completion lambda; if
        // MyApp.appOpenAd is null, the safe call skips the fetch.
        if (config.admob_AppOpen_Ad.value == "on" &&
            !SharedPrefs(this).isPurchased
            && isUserConsent
        ) {
            Log.e("appOpen", "fetchAd  splash")
            MyApp.appOpenAd?.fetchAd{

            }
        }
        // Both loaders run back to back; loadInterAd checks isActivityRunning again itself.
        if (isActivityRunning) {
            loadAdmobNativeAd()
            loadInterAd()
        }
    }

    private fun loadAdmobNativeAd() {
        Log.e("nativeSplash", "In Load native top")
        // These three checks match those in loadInterAd, so when they fail here, loadInterAd also
        // adds no score, and the button is shown directly below instead.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased
        ) {
            Log.e("nativeSplash", "verify installer check")
            // Inflated without a parent; the success callbacks attach it to a frame layout.
            val adView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            when (config.splash_Native_Ad.value) {
                "on", "top" -> {
                    hideBottomAdLayout()
                    showTopAdLayout()
                    Log.e("nativeSplash", "admob")
                    FirebaseEvents.logEvent(
                        "XL_7_NativeAdRequest",
                        mapOf("activity" to "SplashScreenActivity")
                    )
                    loadTopNativeAd(adView)
                }
                "bottom" -> {
                    hideTopAdLayout()
                    showBottomAdLayout()
                    loadBottomNativeAd(adView)
                }
                else -> {
                    Log.e("nativeSplash", "else value not admob")
                    // For example, with splash_Native_Ad "off" the score becomes 1 here, and a
                    // finished interstitial brings it to 2.
                    adScore++
                    checkAdScore()
                    hideTopAdLayout()
                    hideBottomAdLayout()
                }
            }
        }
        else{
            Log.e("nativeSplash", "else verify installer")
            Log.e("nativeSplash", "network available = " + isNetworkAvailable(this))
            Log.e("nativeSplash", "verify installer = " + verifyInstallerId(this))
            Log.e("nativeSplash", "!purchased = " + !SharedPrefs(this).isPurchased)
            hideTopAdLayout()
            hideBottomAdLayout()
            // The fallback timer is stopped here because showStartButton is called directly;
            // otherwise it would call showStartButton again when it expires.
            if (fallbackTimer !=null){
                fallbackTimer?.cancel()
            }
            showStartButton()
        }
    }

    // Native ad and interstitial each add one point; both done ends the splash wait.
    fun checkAdScore(){
        // Uses an exact match, so a later increment to 3, such as from a reload after an ad click,
        // does not show the button again.
        if ( adScore == 2){
            if (fallbackTimer !=null){
                fallbackTimer?.cancel()
            }
            showStartButton()
        }
    }

    /**
     * A failure counts at once and hides the top area. A success counts only 3000 ms after the ad
     * view is attached, so the button appears at least three seconds after the ad unless the
     * fallback timer expires first.
     */
    private fun loadTopNativeAd(adView: NativeAdView){
        AdmobNativeAd().loadNativeAd(this, config.admob_Splash_Native_ID.value,1,splashScreenBinding.topShimmerLayoutSplashScreen, {
            Log.e("nativeSplash", "successlistener")
            // Reads the ad from the static AdmobNativeAd.nativeAdLoaded; the !! throws if that
            // field is still null when the success callback runs.
            AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!,adView,1)
            splashScreenBinding.topAdFrameLayoutSplashScreen.removeAllViews()
            splashScreenBinding.topAdFrameLayoutSplashScreen.addView(adView)
            val handler = Handler()
            handler.postDelayed({
                adScore++
                checkAdScore()
            }, 3000)
        },{
            Log.e("nativeSplash", "fail listener")
            adScore++
            checkAdScore()
            hideTopAdLayout()
        })
    }


    //Below method for loading bottom native ads...
    private fun loadBottomNativeAd(adView: NativeAdView) {
        // Same flow as loadTopNativeAd, using the bottom shimmer and frame; on failure only the
        // bottom area is hidden.
        AdmobNativeAd().loadNativeAd(this, config.admob_Splash_Native_ID.value,1, splashScreenBinding.bottomShimmerLayoutSplashScreen, {
            Log.e("nativeSplash", "successlistener")
            AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView,1)
            splashScreenBinding.bottomAdFrameLayoutSplashScreen.removeAllViews()
            splashScreenBinding.bottomAdFrameLayoutSplashScreen.addView(adView)
            val handler = Handler()
            handler.postDelayed({
                adScore++
                checkAdScore()
            }, 3000)
        },{
            Log.e("nativeSplash", "fail listener")
            adScore++
            checkAdScore()
            hideBottomAdLayout()

        })
    }

    /**
     * Sets interstitialShowing to true first; the failure, off and offline paths clear it, and the
     * success path sets it to true again.
     */
    private fun loadInterAd() {
        InterstitialAdAdmob.interstitialShowing = true;
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
                if (config.splash_Inter_Ad.value=="on"){
                    // The callback given to startCountdownTimer also dismisses the dialog and adds
                    // to adScore, but it does not call checkAdScore.
                    startCountdownTimer(isSplashAdmobReady) {
                        InterstitialAdAdmob.interstitialShowing = false;
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) loadingDialogExtension.dismiss()
                        adScore++
                    }
                    FirebaseEvents.logEvent(
                        "XL_7_Splash_InterRequest",
                        mapOf("activity" to "SplashScreenActivity")
                    )
                    InterstitialAdAdmob.loadAd(
                        this,
                        config.admob_Splash_Inter_ID.value,
                        {
                            Log.e("whyyy", "inter success")
                        // For example, if the native ad has already counted 1, this makes 2, and
                        // checkAdScore below cancels the timer and shows the button. A failure
                        // also counts, so a failed interstitial still ends the wait.
                        adScore++
                        isSplashAdmobReady = "ready"
                            InterstitialAdAdmob.interstitialShowing = true;
                        checkAdScore()
                    }, {
                            Log.e("whyyy", "inter fail")
                        adScore++
                        FirebaseEvents.logEvent("XL_7_Splash_InterFailed", mapOf("activity" to "SplashScreenActivity"))
                            InterstitialAdAdmob.interstitialShowing = false;
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) loadingDialogExtension.dismiss()
                        checkAdScore()
                    })
                }else{
                    // With the splash interstitial switched off, its step counts as done at once
                    // so the native step alone decides the wait.
                    adScore++
                    InterstitialAdAdmob.interstitialShowing = false;
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null)  loadingDialogExtension.dismiss()
                    checkAdScore()
                }
            } else {
                InterstitialAdAdmob.interstitialShowing = false;
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) loadingDialogExtension.dismiss()
            }
        }
    }

    /**
     * Clearing isActivityRunning stops pending delayed navigation and ad loads. The button is
     * re-enabled so it can be tapped again after returning.
     */
    override fun onPause() {
        super.onPause()
        fromPause = true
        isActivityRunning = false
        if (loadingDialogExtension != null && loadingDialogExtension.isShowing && loadingDialogExtension.window != null)  loadingDialogExtension.dismiss()
        splashScreenBinding.getStartedBtn.isClickable = true
        splashScreenBinding.getStartedBtn.isEnabled = true
    }

    /**
     * Refreshes the background, then either reloads the native ad after an ad click or reattaches
     * the cached one after a plain pause.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        setBackground(false)
        Log.e("cameraIssueBlack","onResume ")
        // After an ad click the frame is cleared and a new native request is made; its success or
        // failure adds to adScore again.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            if(config.splash_Native_Ad.value == "top"){
                splashScreenBinding.topAdFrameLayoutSplashScreen.removeAllViews()
                splashScreenBinding.topShimmerLayoutSplashScreen.visibility = View.VISIBLE
                splashScreenBinding.topShimmerLayoutSplashScreen.startShimmerAnimation()
            }else{
                splashScreenBinding.bottomAdFrameLayoutSplashScreen.removeAllViews()
                splashScreenBinding.bottomShimmerLayoutSplashScreen.visibility = View.VISIBLE
                splashScreenBinding.bottomShimmerLayoutSplashScreen.startShimmerAnimation()
            }
            loadAdmobNativeAd()
        } else {
            // A plain pause and resume reuses nativeAdLoaded in a fresh view, with no new request
            // and no change to adScore.
            if (fromPause) {
                fromPause = false
                if (AdmobNativeAd.nativeAdLoaded != null) {
                    val adView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
                    when (config.splash_Native_Ad.value) {
                        "on", "top" -> {
                        splashScreenBinding.topSplashAdConstraint.visibility = View.VISIBLE
                        splashScreenBinding.topAdFrameLayoutSplashScreen.visibility = View.VISIBLE
                        splashScreenBinding.topShimmerLayoutSplashScreen.visibility = View.GONE
                        Log.e("nativeSplash", "successListener");
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView,1)
                        splashScreenBinding.topAdFrameLayoutSplashScreen.removeAllViews()
                        splashScreenBinding.topAdFrameLayoutSplashScreen.addView(adView)
                        return
                    }
                    "bottom" ->
                    {
                        splashScreenBinding.bottomSplashAdConstraint.visibility = View.VISIBLE
                        splashScreenBinding.bottomAdFrameLayoutSplashScreen.visibility = View.VISIBLE
                        splashScreenBinding.bottomShimmerLayoutSplashScreen.visibility = View.GONE
                        Log.e("nativeSplash", "successListener");
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView,1)
                        splashScreenBinding.bottomAdFrameLayoutSplashScreen.removeAllViews()
                        splashScreenBinding.bottomAdFrameLayoutSplashScreen.addView(adView)
                        return}
                    else -> {
                        Log.e("native", "Splash Native Not ON");
                    }
                }
           }
        }
        }

    }


    // The listener holds this splash, so it is dropped here unless a newer splash has set its own.
    override fun onDestroy() {
        super.onDestroy()
        if (consentListener === ownConsentListener) consentListener = null
    }

    /**
     * Clears a pending isButtonClicked route, then finishAffinity closes this activity and the
     * ones below it in the task.
     */
    override fun onBackPressed() {
        singleClick {
            if (SharedPrefs(this).isButtonClicked) {
                SharedPrefs(this).isButtonClicked = false
                callOnFinish = false
            }
            finishAffinity()
        }
    }
    private fun fcmFunction() {
        // Subscribes the device to an FCM topic named after the package; the completion listener
        // ignores the result.
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/$packageName")
            .addOnCompleteListener { task ->
            }
    }
}
