package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R

/**
 * One native ad shared by every screen: the companion holds it, and each screen fills its own
 * NativeAdView from it. layoutType 1 is the large layout (with media), 0 the small one.
 */
class AdmobNativeAd {

    companion object {
        var nativeAdLoaded: NativeAd? = null
        var nativeFailed = false
        /**
         * Retry count kept for the screens, which read and raise it themselves.
         */
        var counter = 0
        var adClicked = false
    }

    /**
     * The shimmer is stopped and hidden before either listener runs, so a listener may put the ad
     * or a premium card in its place. The ad is stored in nativeAdLoaded before onAdLoaded runs.
     */
    fun loadNativeAd(
        activity: Activity,
        adUnitId: String,
        layoutType: Int,
        shimmerLayout: ShimmerFrameLayout,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: () -> Unit
    ) {
        Log.e("nativeAd", "load native ad, layout $layoutType")
        if (adUnitId.isEmpty()) {
            Log.e("nativeAd", "Ad unit ID is null or empty.")
            nativeFailed = true
            endShimmer(shimmerLayout)
            onAdFailedToLoad()
            return
        }

        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                Log.e("nativeAd", "native ad loaded")
                nativeAdLoaded = nativeAd
                nativeFailed = false
                endShimmer(shimmerLayout)
                onAdLoaded()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("nativeAd", "Failed to load native ad: $error")
                    nativeFailed = true
                    endShimmer(shimmerLayout)
                    onAdFailedToLoad()
                }

                override fun onAdClicked() {
                    // The screens load a fresh ad on their next resume.
                    adClicked = true
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun endShimmer(shimmerLayout: ShimmerFrameLayout) {
        shimmerLayout.stopShimmerAnimation()
        shimmerLayout.visibility = View.GONE
    }

    /**
     * Assets the ad lacks are hidden; media is set only for the large layout and only when the
     * layout has a media view.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView, layoutType: Int) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as? TextView)?.text = nativeAd.headline
        showText(adView.bodyView, nativeAd.body)
        showText(adView.callToActionView, nativeAd.callToAction)
        val icon = nativeAd.icon?.drawable
        (adView.iconView as? ImageView)?.apply {
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon)
        }
        if (layoutType == 1) {
            adView.findViewById<MediaView>(R.id.ad_media)?.let { mediaView ->
                adView.mediaView = mediaView
                mediaView.mediaContent = nativeAd.mediaContent
            }
        }
        adView.setNativeAd(nativeAd)
    }

    private fun showText(view: View?, text: String?) {
        if (view !is TextView) return
        view.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
        view.text = text
    }
}
