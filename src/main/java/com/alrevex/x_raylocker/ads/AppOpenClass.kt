package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.verifyInstallerId

/**
 * Shows the loaded app-open ad when the app comes back to the foreground. adShown true means no
 * app-open ad is due: MyApp sets it at process start, where the splash has its own ads, and it is
 * cleared when the app's last screen stops.
 */
class AppOpenClass(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {

    companion object {
        var appOpenAd: AppOpenAd? = null
    }

    private var adShown = false
    private var startedActivities = 0

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    fun setAdShownStatus(shown: Boolean) {
        adShown = shown
    }

    /**
     * With no network, an unverified installer or a purchase, no request is made and listener runs
     * at once; otherwise it runs when the load ends either way.
     */
    fun fetchAd(listener: () -> Unit) {
        if (!isNetworkAvailable(myApplication) || !myApplication.verifyInstallerId() || SharedPrefs(myApplication).isPurchased) {
            listener()
            return
        }
        AppOpenAd.load(myApplication, SplashScreen.config.admob_AppOpen_ID.value, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.e("appOpen", "app open ad loaded")
                    appOpenAd = ad
                    listener()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("appOpen", "app open ad failed: ${loadAdError.message}")
                    appOpenAd = null
                    listener()
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        // The splash screen and a showing interstitial keep the app-open ad back.
        if (ad == null || adShown || activity is SplashScreen || InterstitialAdAdmob.isInterstitialShowing ||
            SharedPrefs(activity).isPurchased || SplashScreen.config.admob_AppOpen_Ad.value != "on"
        ) return
        adShown = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                fetchAd { }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
            }
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) adShown = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
