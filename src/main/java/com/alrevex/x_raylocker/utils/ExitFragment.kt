/*
 * Asks the user whether to leave the app, in a bottom sheet: yes ends the whole task and no only
 * closes the sheet. Each time the sheet resumes, showNativeAd fills its ad slot with one of three
 * things: a native ad that is already loaded, a fresh load, or a premium upsell card. The choice
 * depends on network access, the installer check, purchase state and remote flags in
 * SplashScreen.config. Retries share a static counter and failure flag in AdmobNativeAd, so they
 * carry over between sheet instances and stop once the counter passes 2. The sheet closes itself
 * whenever it pauses.
 */
package com.alrevex.x_raylocker.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

class ExitFragment : BottomSheetDialogFragment() {

    /**
     * The three ad-slot views below are null until onViewCreated finds them. Methods that use
     * shimmerFrameLayout with !! must therefore run only after that point.
     */
    var frameLayout: FrameLayout? = null
    var cardLayout: CardView? = null
    var shimmerFrameLayout: ShimmerFrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        frameLayout = view.findViewById(R.id.adFrameLayoutExit)
        cardLayout = view.findViewById(R.id.adExitContainer)
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayoutExit)

        val yesButton: Button = view.findViewById(R.id.exit_yes)
        val noButton: Button = view.findViewById(R.id.exit_no)

        // Closes the sheet, then clears the button-clicked preference and
        // SplashScreen.callOnFinish if it was set. finishAffinity then finishes every activity in
        // this task, not just the host.
        yesButton.setOnClickListener {
            singleClick {
                dismiss()
                val prefs: SharedPrefs = SharedPrefs(requireContext())
                if (prefs.getIsButtonClicked()) {
                    prefs.setIsButtonClicked(false)
                    SplashScreen.callOnFinish = false
                }
                activity?.finishAffinity()
            }
        }

        noButton.setOnClickListener {
            singleClick { dismiss() }

        }
    }

    /**
     * Does nothing unless the sheet is attached and showing, so it is harmless to call at any
     * time.
     */
    fun dismissFragment() {
        if (isAdded && isVisible) {
            dismiss()
        }
    }

    /**
     * Runs on every resume, so coming back to the sheet decides the ad slot again. The choice can
     * change if a load finished or failed in between.
     */
    override fun onResume() {
        super.onResume()
        checkNativeAd()
    }

    private fun checkNativeAd() {
        showNativeAd()
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space these views take in the sheet.
     */
    fun hideAdLayout() {
        cardLayout?.visibility = View.GONE
        frameLayout?.visibility = View.GONE
        shimmerFrameLayout!!.visibility = View.GONE
    }

    @SuppressLint("DiscouragedApi", "SetTextI18n", "InflateParams")
    private fun showPremiumCard() {
        // The card appears only when the user has not purchased and exit_Native_Ad is "on". In
        // every other case the whole ad area is hidden, which is how purchased users end up with
        // no ad.
        val sharedPrefer: SharedPrefs = SharedPrefs(requireContext())
        if (!sharedPrefer.getIsPurchased()) {
            if (SplashScreen.config.exit_Native_Ad.value == "on") {
                val premiumCard = layoutInflater.inflate(R.layout.large_premium_card, null)
                cardLayout?.visibility = View.VISIBLE
                shimmerFrameLayout!!.visibility = View.GONE
                frameLayout?.visibility = View.VISIBLE
                // Clearing the frame first stops repeated resumes from stacking cards or leaving
                // an old ad under the card.
                frameLayout?.removeAllViews()
                frameLayout?.addView(premiumCard)

                // Taps on the whole card and on its upgrade button both log the same event and
                // call setPurchase.
                val constraintAll = premiumCard.findViewById<ConstraintLayout>(R.id.constraintAll)
                constraintAll.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "ExitFragment"))
                        setPurchase(requireContext())
                    }
                }

                val btnUpgrade = premiumCard.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                btnUpgrade.setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "ExitFragment"))
                        setPurchase(requireContext())
                    }
                }
            } else {
                hideAdLayout()
            }
        } else {
            hideAdLayout()
        }
    }


    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showNativeAd() {
        // The shimmer is hidden up front. Only the branch below where dashboard_Native_Ad is "off"
        // shows it again while a load runs.
        shimmerFrameLayout!!.visibility = View.GONE
        // Without network access, or if the installer check fails, the slot goes straight to the
        // premium card.
        if (isNetworkAvailable(requireContext()) && verifyInstallerId(requireContext())) {
            val sharedPrefer: SharedPrefs = SharedPrefs(requireContext())
            if (sharedPrefer.getIsPurchased()) {
                showPremiumCard()
                return
            }

            Log.e("nativeAd", "in Native Ad Function")

            // This view is used only when a cached ad exists. loadNativeAdmob inflates its own
            // view for fresh loads.
            val adView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView

            if (SplashScreen.config.exit_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function ${SplashScreen.config.exit_Native_Ad.value}")
                // A null nativeAdLoaded means no ad is cached. The code then checks whether the
                // last load failed or is still to be made.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        // Retry loading a limited number of times, then fall back to the premium card
                        if (AdmobNativeAd.counter <= 2) {
                            // The counter goes up after each retry. Starting from 0, resumes with
                            // counter 0, 1 and 2 each start a load, and at 3 the card is shown
                            // instead.
                            loadNativeAdmob()
                            AdmobNativeAd.counter += 1
                        } else {
                            showPremiumCard()
                        }
                    } else {
                        // When dashboard_Native_Ad is "off", this sheet loads with a visible
                        // shimmer and does not touch the counter. Otherwise the same counter limit
                        // as above applies.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            cardLayout?.visibility = View.VISIBLE
                            frameLayout?.visibility = View.VISIBLE
                            shimmerFrameLayout?.visibility = View.VISIBLE
                            shimmerFrameLayout?.startShimmerAnimation()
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
                    cardLayout?.visibility = View.VISIBLE
                    frameLayout?.visibility = View.VISIBLE
                    val admobNativeAd = AdmobNativeAd()
                    // The cached static ad is placed into the freshly inflated view, which then
                    // replaces whatever the frame held.
                    admobNativeAd.populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView,1)
                    frameLayout?.removeAllViews()
                    frameLayout?.addView(adView)
                }
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }


    private fun loadNativeAdmob() {
        // The network, installer, purchase and flag checks are repeated here because this method
        // runs from showNativeAd branches where some of them were not rechecked.
        if (isNetworkAvailable(requireContext()) && verifyInstallerId(requireContext())) {
            val sharedPrefer: SharedPrefs = SharedPrefs(requireContext())
            if (sharedPrefer.getIsPurchased()) {
                showPremiumCard()
                return
            }
            // The view is inflated before the request so that the success callback can fill it
            // later.
            val adView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.exit_Native_Ad.value == "on") {
                val admobNativeAd = AdmobNativeAd()
                admobNativeAd.loadNativeAd(
                    requireActivity(),
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    shimmerFrameLayout!!,
                    {
                        // The success callback takes the ad from the static
                        // AdmobNativeAd.nativeAdLoaded, not from a callback argument.
                        val admobNativeAd = AdmobNativeAd()
                        admobNativeAd.populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView,1)
                        frameLayout?.removeAllViews()
                        frameLayout?.addView(adView)
                    },
                    {
                        // A failed load falls back to the premium card, which itself hides
                        // everything when the user has purchased or the exit ad flag is off. A
                        // sheet closed before the failure arrives has nothing left to show it in.
                        if (isAdded) showPremiumCard()
                    }
                )

            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }

    /**
     * Pausing, for example when the app goes to the background, closes the sheet. A returning user
     * therefore does not find the exit prompt still open.
     */
    override fun onPause() {
        super.onPause()
        dismissFragment()
        dismiss()
    }

}
