/*
 * Shows a full-screen rating screen whose back and rate buttons both close it, with an ad slot
 * below that holds a native ad or a premium upsell card. On every resume, checkNativeAd either
 * reloads after an ad click or calls showNativeAd. showNativeAd reuses the cached ad, starts a new
 * load under a retry counter, or falls back to the premium card. loadNativeAdmob requests an ad
 * and shows the card if the request fails. The screen shares state with other screens through
 * AdmobNativeAd's static fields (adClicked, nativeAdLoaded, nativeFailed, counter) and the
 * SplashScreen.config flags.
 */
package com.alrevex.x_raylocker.ui.setting.settingActivities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityRateusBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.rateClicked
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.verifyInstallerId

class RateusActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or onResume reads it, because onResume always runs
     * after onCreate.
     */
    lateinit var rateusBinding: ActivityRateusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window flag is set before setContentView so the layout is laid out full-screen from
        // the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        rateusBinding = ActivityRateusBinding.inflate(layoutInflater)
        setContentView(rateusBinding.root)

        buttonClicks()

    }

    private fun buttonClicks() {

        rateusBinding.rating.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, _, _ ->
        }

        rateusBinding.imgBack.setOnClickListener {
            // Each click handler runs its body through singleClick rather than acting directly.
            singleClick {
                finish()
            }
        }

        rateusBinding.btnRateNow.setOnClickListener {
            singleClick {
                // The rating bar itself is passed so rateClicked can read the chosen stars, and
                // the activity closes only when rateClicked invokes the callback.
                rateClicked(this, rateusBinding.rating) {
                    finish()
                }
            }
        }
    }




    override fun onResume() {
        super.onResume()
        // Running on every resume, not only in onCreate, lets the slot refresh when the user
        // returns from an ad's click-through.
        checkNativeAd()
    }


    private fun checkNativeAd() {
        // A clicked ad is treated as used up: the flag is cleared so the next resume does not
        // reload again, the old view is removed, and shimmer covers the gap while a fresh ad
        // loads.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            rateusBinding.adFrameLayoutRateus.removeAllViews()
            rateusBinding.shimmerLayoutRateus.visibility = View.VISIBLE
            rateusBinding.shimmerLayoutRateus.startShimmerAnimation()
            loadNativeAdmob()
        }
        else {
            showNativeAd()
        }
    }

    /**
     * All three ad views are set to GONE, so the slot takes no space in the layout.
     */
    fun hideAdLayout() {
        rateusBinding.apply {
            adRateusContainer.visibility = View.GONE
            adFrameLayoutRateus.visibility = View.GONE
            shimmerLayoutRateus.visibility = View.GONE
        }
    }

    private fun showPremiumCard() {

        val sharedPref = SharedPrefs(this)
        // The card shows only for users who have not purchased and only when rateus_Native_Ad is
        // "on". In every other case the slot is hidden.
        if (!sharedPref.getIsPurchased()) {
            if (SplashScreen.config.rateus_Native_Ad.value == "on") {
                val inflateAdMobLayout =
                    layoutInflater.inflate(R.layout.large_premium_card, null)
                rateusBinding.apply {
                    adRateusContainer.visibility = View.VISIBLE
                    shimmerLayoutRateus.visibility = View.GONE
                    adFrameLayoutRateus.visibility = View.VISIBLE
                    adFrameLayoutRateus.removeAllViews()
                    adFrameLayoutRateus.addView(inflateAdMobLayout)
                }

                // The whole card and its upgrade button below log the same event and start the
                // same purchase flow, so a tap anywhere on the card has the same effect.
                inflateAdMobLayout.findViewById<ConstraintLayout>(R.id.constraintAll)
                    .setOnClickListener {
                        singleClick {
                            FirebaseEvents.logEvent(
                                "XL_7_Native_Premium_Card_Click",
                                mapOf("activity" to "RateusActivity")
                            )
                            setPurchase(this@RateusActivity)
                        }
                    }

                inflateAdMobLayout.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                    .setOnClickListener {
                        singleClick {
                            FirebaseEvents.logEvent(
                                "XL_7_Native_Premium_Card_Click",
                                mapOf("activity" to "RateusActivity")
                            )
                            setPurchase(this@RateusActivity)
                        }
                    }

            }
            else {
                hideAdLayout()
            }
        }else{
            hideAdLayout()
        }

    }

    private fun showNativeAd() {
        rateusBinding.shimmerLayoutRateus.visibility = View.GONE


        // An ad is shown only when the device is online, verifyInstallerId passes, and the user
        // has not purchased. If any of these fails, the premium card is shown.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
            Log.e("nativeAd", "in Native Ad Function")
            // The ad view is inflated before the config check, so it is created even on paths that
            // end at the premium card.
            val inflateAdMobLayout =
                layoutInflater.inflate(
                    R.layout.admob_large_native_layout, null
                ) as NativeAdView
            if (SplashScreen.config.rateus_Native_Ad.value == "on") {
                Log.e(
                    "nativeAd",
                    "admob ad function " + SplashScreen.config.rateus_Native_Ad.value
                )
                if (AdmobNativeAd.nativeAdLoaded == null) {

                    Log.e("nativeAd", "admob ad = null")
                    Log.e(
                        "secondActivityAd",
                        "load ad  = null in if"
                    )
                    // The counter limits new loads: if counter is 2, a load starts and counter
                    // becomes 3, and the next time this branch is reached it shows the premium
                    // card.
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = " + AdmobNativeAd.counter)
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter += 1
                        } else {
                            showPremiumCard()
                        }

                    } else {
                        // When dashboard_Native_Ad is "off", the load runs with visible shimmer
                        // and does not count against the counter.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            rateusBinding.adRateusContainer.visibility = View.VISIBLE
                            rateusBinding.adFrameLayoutRateus.visibility = View.VISIBLE
                            rateusBinding.shimmerLayoutRateus.visibility = View.VISIBLE
                            rateusBinding.shimmerLayoutRateus.startShimmerAnimation()
                            loadNativeAdmob()
                        }
                        else {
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
                    // The cached ad is bound to a new view each time, and the frame is cleared
                    // before the new view is added, so only one ad view is ever shown.
                    rateusBinding.adRateusContainer.visibility = View.VISIBLE
                    rateusBinding.adFrameLayoutRateus.visibility = View.VISIBLE
                    AdmobNativeAd().populateNativeAd(
                        AdmobNativeAd.nativeAdLoaded!!, inflateAdMobLayout, 1
                    )
                    rateusBinding.adFrameLayoutRateus.removeAllViews()
                    rateusBinding.adFrameLayoutRateus.addView(inflateAdMobLayout)
                }


            }
            else{
                showPremiumCard()
            }
        }
        else{
            showPremiumCard()
        }

    }

    /**
     * The same online, installer and purchase checks are repeated here because checkNativeAd calls
     * this method directly without going through showNativeAd.
     */
    private fun loadNativeAdmob() {

        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).getIsPurchased()) {
            val inflateAdMobLayout =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

            if (SplashScreen.config.rateus_Native_Ad.value == "on") {

                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    rateusBinding.shimmerLayoutRateus,
                    {
                        // The success callback relies on loadNativeAd having stored the result in
                        // nativeAdLoaded before it runs, since the value is force-unwrapped.
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!,
                            inflateAdMobLayout,
                            1
                        )
                        rateusBinding.adFrameLayoutRateus.removeAllViews()
                        rateusBinding.adFrameLayoutRateus.addView(inflateAdMobLayout)
                    },
                    {
                        // A failed load leaves the slot showing the premium card, which is itself
                        // hidden for purchasers or when the config flag is not "on".
                        showPremiumCard()

                    })

            }
            else{
                showPremiumCard()
            }
        }
        else{
            showPremiumCard()
        }




    }

}
