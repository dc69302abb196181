/*
 * Loads an AdMob adaptive banner that requests the collapsible format anchored at the bottom, then
 * attaches it to a container on request. Callers reach a single shared object through getInstance,
 * and the loaded view and its flag live in companion fields. loadAdmobCollapsible sizes the ad,
 * sends the request and forwards listener events to the caller's callbacks. showCollapsibleAd
 * moves the stored view into a frame, and because it checks isAdLoadedCollapsible, it should run
 * after a successful load.
 */
package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.isNetworkAvailable

class AdmobCollapsibleBanner {

    companion object {
        private var instance: AdmobCollapsibleBanner? = null

        var adViewCollapsible: AdView? = null
        var adViewBanner: AdView? = null
        var isAdLoadedCollapsible = false
        var isAdLoadedBanner = false

        /**
         * Double-checked creation: the unsynchronized read covers the common case, and the second
         * check inside the lock stops two threads from each creating an instance.
         */
        fun getInstance(): AdmobCollapsibleBanner {
            return instance ?: synchronized(this) {
                instance ?: AdmobCollapsibleBanner().also { instance = it }
            }
        }
    }

    fun loadAdmobCollapsible(
        activity: Activity,
        adContainer: FrameLayout,
        frameLayoutForBanner: FrameLayout,
        loadListener: () -> Unit,
        failListener: () -> Unit,
        onAdClosed: () -> Unit,
        onAdOpened: () -> Unit

    ) {
        // An empty or missing ID ends the call through failListener before the network is checked.
        val adUnitId = SplashScreen.config.admob_Collapsible_Banner_ID.value

        if (adUnitId.isNullOrEmpty()) {
            Log.e("collapsibleBannerAd", "Ad unit ID is null or empty.")
            failListener.invoke()
            return
        }

        // With no network, no view is created and neither loadListener nor failListener is called,
        // so the caller receives no callback.
        val isNetworkAvailable = activity.isNetworkAvailable()

        if (adUnitId.isNotEmpty() && isNetworkAvailable) {
            adViewCollapsible = AdView(activity).apply {
                this.adUnitId = adUnitId
            }
            // On API 30 and above the size comes from WindowMetrics. Older versions fall back to
            // the deprecated display metrics in getAdSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adViewCollapsible!!.setAdSize(adSize(activity, adContainer))
            } else {
                adViewCollapsible!!.setAdSize(getAdSize(activity, adContainer))
            }

            // The "collapsible" extra set to "bottom" asks AdMob to serve this banner in its
            // collapsible form, expanding upward from the bottom edge.
            val extras = Bundle().apply {
                putString("collapsible", "bottom")
            }

            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()

            adViewCollapsible?.loadAd(adRequest)

            adViewCollapsible?.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Log.e("AdmobCollapsibleBanner", "Ad Clicked")
                    // A click builds a new AdView and stores it in adViewCollapsible.
                    // showCollapsibleAd must run again to place that new view in a frame.
                    loadAdmobCollapsible(activity,
                        adContainer,
                        frameLayoutForBanner,
                        loadListener,
                        failListener,
                        onAdClosed,
                        onAdOpened
                        )
                }

                override fun onAdClosed() {
                    Log.e("AdmobCollapsibleBanner", "Ad Closed")
                    onAdClosed.invoke()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AdmobCollapsibleBanner", "Ad Error: ${adError.message}")
                    failListener.invoke()
                }

                override fun onAdImpression() {
                    Log.e("AdmobCollapsibleBanner", "Ad Impression")
                }

                override fun onAdLoaded() {
                    Log.e("AdmobCollapsibleBanner", "Ad loaded")
                    // isAdLoadedCollapsible gates showCollapsibleAd, so a frame receives the view
                    // only after this callback has fired.
                    isAdLoadedCollapsible = true
                    loadListener.invoke()
                }

                override fun onAdOpened() {
                    Log.e("AdmobCollapsibleBanner", "onAdOpened")
                    onAdOpened.invoke()
                }
            }
        }
    }


    /**
     * Prefers the container's measured width and falls back to the window bounds when the
     * container has not been laid out yet and reports 0. For example, a 0-width container in a
     * 1440-pixel window at density 3.5 gives 411 dp.
     */
    private fun adSize(activity: Activity, adContainer: FrameLayout): AdSize {
        val windowMetrics: WindowMetrics
        val bounds: Rect
        var adWidthPixels = 0f

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.windowManager.currentWindowMetrics
            bounds = windowMetrics.bounds
            adWidthPixels = adContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
        }

        val density = activity.resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Same width rule as adSize, using display metrics instead of WindowMetrics. A container 720
     * pixels wide at density 2.0 yields a 360 dp banner.
     */
    private fun getAdSize(activity: Activity, adContainer: FrameLayout): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Does nothing until a load has succeeded, so an early call leaves the frame unchanged.
     */
    fun showCollapsibleAd(frameLayout: FrameLayout) {
        if (isAdLoadedCollapsible) {
            frameLayout.visibility = View.VISIBLE // Ensure the frame layout is visible
            frameLayout.removeAllViews() // Remove any existing views
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // A view can have only one parent, so the banner is first detached from any earlier
            // frame. Without this, addView would throw an IllegalStateException.
            if (adViewCollapsible!!.parent != null) {
                (adViewCollapsible!!.parent as ViewGroup).removeView(adViewCollapsible)
            }
            frameLayout.addView(adViewCollapsible, layoutParams)
        }
    }
}
