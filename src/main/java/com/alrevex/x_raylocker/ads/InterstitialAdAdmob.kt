/*
 * Loads and shows one AdMob interstitial ad, using state in the companion object that every caller
 * shares. loadAd either skips the request and reports success at once, or asks AdMob for an ad and
 * fills interstitialAd and isAdLoaded from an asynchronous callback. showInterstitial then
 * attaches a full-screen callback and shows whatever ad is held. A load failure, a dismissal or a
 * failed show each clears the slot, so the next loadAd asks for a fresh ad. Paths that end a flow
 * also close the shared loading dialog and reset the utils background flag.
 */
package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.utils.isBackground as background
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class InterstitialAdAdmob {

    companion object {
        /**
         * The one ad held for the whole process. Only onAdLoaded fills it, and it goes back to
         * null on a load failure, a dismissal or a failed show.
         */
        var interstitialAd: InterstitialAd? = null
        /**
         * When true, loadAd returns through loadListener without a new request, so it has to be
         * cleared whenever interstitialAd is dropped.
         */
        var isAdLoaded = false
        var adIsLoading: Boolean = false
        /**
         * Set true on impression and when content is shown; set false on dismissal or a failed
         * show.
         */
        var isInterstitialShowing: Boolean = false
        // The same flag as callers write it (the JVM names step aside from its own setter's).
        @set:JvmName("interstitialShowingValue") var interstitialShowing by this::isInterstitialShowing
        /**
         * This function writes the same flag. Its JVM name avoids a clash with
         * setInterstitialShowing, the JVM setter that Kotlin generates for isInterstitialShowing.
         */
        @JvmName("interstitialShowingTo") fun setInterstitialShowing(showing: Boolean) { isInterstitialShowing = showing }
        /**
         * Set only when a load fails.
         */
        var isAdmobInterFailed = false

        /**
         * Each call ends in one listener: failListener for an empty ID or a failed request,
         * loadListener for a skipped or successful load. Request outcomes arrive later through the
         * callback.
         */
        fun loadAd(
            context: Activity,
            admobInterId: String,
            loadListener: () -> (Unit),
            failListener: () -> (Unit)
        ) {
            Log.e("interAdmob", "In Inter admob load ad")
            Log.e("AdmobLoadInterCount", "AdmobInterLoadFun")
            if (admobInterId.isNullOrEmpty()) {
                Log.e("interAdmob", "Id.isNullOrEmpty = ${admobInterId.isNullOrEmpty()}")
                FirebaseEvents.logEvent("XL_7_InterAd_NullID", mapOf("InterAdID" to admobInterId))
                failListener()
                // The dialog is dismissed only while it is showing and still has a window; every
                // path in this class uses the same guard.
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                return
            }


            // Any one of these conditions skips the request and reports success. For example, a
            // purchased user who has network and holds no ad gets loadListener at once, and no ad
            // is fetched. Being offline also counts as success here.
            if (!isNetworkAvailable(context) || isAdLoaded || SharedPrefs(context).getIsPurchased()) {
                loadListener()
                return
            }


            var adRequest = AdRequest.Builder().build()

            // The callback runs after loadAd has returned, so interstitialAd is not yet set when
            // loadAd ends.
            InterstitialAd.load(context, admobInterId, adRequest, object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(ContentValues.TAG, adError.message)
                    // Clearing the slot and flags makes the next loadAd call request again instead
                    // of skipping.
                    interstitialAd = null
                    adIsLoading = false
                    isAdmobInterFailed = true
                    failListener()
                    FirebaseEvents.logEvent("XL_7_InterAd_Failed", mapOf("InterAdID" to admobInterId))
                    var error = ("domain: ${adError.domain}, code: ${adError.code}, " + "message: ${adError.message}"
                    )
                    Log.e("interAdmob", " onAdFailedToLoad() with error $error")
                    isAdLoaded = false

                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }


                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(ContentValues.TAG, "Ad was loaded.")
                    Log.e("interAdmob", " Ad was loaded.")
                    Log.e("interAdmob", " Ad = $ad")

                    // Both the flag and the ad are set before loadListener runs, so a listener
                    // that calls showInterstitial finds the ad ready.
                    isAdLoaded = true
                    interstitialAd = ad
                    adIsLoading = false
                    FirebaseEvents.logEvent("XL_7_InterAd_Loaded", mapOf("InterAdID" to admobInterId))
                    loadListener()

                }
            })
        }

        /**
         * Shows the held ad. With no ad held, it only closes the loading dialog and clears the
         * background flag, and loadListener is not called. On a normal show, loadListener runs
         * twice: once when the content is shown and again on dismissal.
         */
        fun showInterstitial(context: Activity, loadListener: () -> (Unit)) {

            Log.e("interAdmob", " in inter show function.")
            if (interstitialAd != null) {
                Log.e("interAdmob", " onshow Ad != null")

                // The callback is attached before show so that no full-screen event is missed, and
                // it is replaced on every call.
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e(ContentValues.TAG, "Ad was dismissed.")
                        Log.e("interAdmob", " inter show Ad was dismissed.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        interstitialAd = null
                        // Clearing isAdLoaded lets the next loadAd fetch a new ad instead of
                        // returning early.
                        isAdLoaded = false
                        isInterstitialShowing = false

                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                        // background is the utils isBackground flag under an import alias.
                        background = false
                        loadListener()
                    }

                    // This path resets the same state as a dismissal but calls no listener.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.d(ContentValues.TAG, "Ad failed to show.")
                        Log.e("interAdmob", "Ad failed to show.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        interstitialAd = null
                        isAdLoaded = false
                        background = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                        isInterstitialShowing = false
                    }

                    // Impression also raises the flag, so the flag is true whichever of impression
                    // or shown content arrives first.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        isInterstitialShowing = true

                        Log.e("interAdmob", "onAdImpression: $isInterstitialShowing")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(ContentValues.TAG, "Ad showed fullscreen content.")
                        Log.e("interAdmob", "Ad showed fullscreen content.")
                        background = false
                        isInterstitialShowing = true
                        // The listener runs as soon as the ad covers the screen, before the user
                        // dismisses it.
                        loadListener()
                    }
                }
                interstitialAd?.show(context)
            } else {
                // If the ad is not loaded, just close the loading dialog
                Log.e("interAdmob", "Ad wasn't loaded")
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
                background = false
            }

        }
    }
}
