/*
 * Loads an AdMob anchored adaptive banner sized to the screen width, places it in a caller's
 * container and reports the outcome through two callbacks. loadAdaptiveBannerAd reads the unit ID
 * from the splash config, builds the view and request, and swaps the new view into the container.
 * Its listener logs Firebase events for each outcome, and on a click it calls the same method
 * again to load a fresh banner. The companion object keeps the current banner view and a loaded
 * flag, which all instances share.
 */
package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

@Suppress("DEPRECATION")
class AdmobAdaptiveBannerAd {

    private var initialLayoutComplete = false

    /**
     * Uses the full display width, not the container's, and converts it from pixels to dp because
     * the adaptive size API takes a width in dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // For example, 1080 pixels at density 2.75 gives 392.7, which truncates to 392 dp.
        val adWidth = (widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun loadAdaptiveBannerAd(
        context: Activity,
        adContainerView: FrameLayout,
        loadListener: () -> Unit,
        failListener: () -> Unit
    ) {
        val adUnitId = SplashScreen.config.admob_Banner_ID.value

        // A missing ID fails at once through failListener without creating a view, so the
        // container keeps whatever it already holds.
        if (adUnitId.isNullOrEmpty()) {
            Log.e("bannerAd", "Ad unit ID is null or empty.")
            failListener.invoke()
            return
        }

        val adView = AdView(context)
        adView.adUnitId = adUnitId
        adView.adSize = getAdSize(context)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("bannerAd", "Failed to load banner ad: $error")
                FirebaseEvents.logEvent("XL_7_AdaptiveBanner_Failed", mapOf("AdaptiveBannerID" to adUnitId.toString()))
                failListener.invoke()
            }

            override fun onAdLoaded() {
                Log.d("bannerAd", "Banner ad loaded.")
                FirebaseEvents.logEvent("XL_7_AdaptiveBanner_Loaded", mapOf("AdaptiveBannerID" to adUnitId.toString()))
                // The shared flag is set only from this callback, so it marks a completed load
                // rather than a request that was sent.
                isAdaptiveBannerLoaded = true
                loadListener.invoke()
            }

            override fun onAdClicked() {
                Log.d("bannerAd", "Banner ad clicked.")
                FirebaseEvents.logEvent("XL_7_AdaptiveBanner_Clicked", mapOf("AdaptiveBannerID" to adUnitId.toString()))
                // A click starts a full reload with the same container and callbacks, so
                // loadListener or failListener fires again for the replacement banner.
                loadAdaptiveBannerAd(context, adContainerView, loadListener, failListener)

            }
        }

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The view is stored and put into the container before loading finishes, so the container
        // shows the banner slot while the request is pending. A banner it replaces after a click
        // is destroyed first.
        adaptiveBannerAd?.destroy()
        adaptiveBannerAd = adView
        adContainerView.removeAllViews()
        adContainerView.addView(adView)

    }



    companion object {
        var adaptiveBannerAd: AdView? = null
        var isAdaptiveBannerLoaded: Boolean = false
    }
}
