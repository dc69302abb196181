/*
 * Shows the app's share screen, with buttons that send a fixed promotional text plus store link to
 * specific apps or to a system chooser, and a native-ad slot below them. onCreate inflates the
 * layout and wires the buttons, and each onResume decides what fills the ad slot. The ad logic
 * reads and writes companion state on AdmobNativeAd (adClicked, counter, nativeAdLoaded,
 * nativeFailed), so loading progress and retry counts carry across screens rather than resetting
 * here. When the ad cannot or should not be shown, it falls back to a premium-upgrade card or
 * hides the ad area entirely.
 */
package com.alrevex.x_raylocker.ui.setting.settingActivities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd.Companion.adClicked
import com.alrevex.x_raylocker.ads.AdmobNativeAd.Companion.counter
import com.alrevex.x_raylocker.ads.AdmobNativeAd.Companion.nativeAdLoaded
import com.alrevex.x_raylocker.ads.AdmobNativeAd.Companion.nativeFailed
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityShareBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.constants.AppConstants
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.openLink
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.verifyInstallerId

class ShareActivity : AppCompatActivity() {
    /**
     * View binding for the screen; assigned in onCreate, which runs before onResume, so the ad
     * methods called from onResume can use it.
     */
    lateinit var shareBinding: ActivityShareBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests full-screen window flags before the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        shareBinding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(shareBinding.root)


        buttonClicks()
    }

    /**
     * Attaches click handlers; each action runs inside singleClick, and the back button just
     * closes the screen.
     */
    private fun buttonClicks(){
        shareBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }

        shareBinding.imgFb.setOnClickListener {
            singleClick {
                shareOnFacebook()
            }
        }

        shareBinding.imgWhatsapp.setOnClickListener {
            singleClick {
                shareOnWhatsapp()
            }
        }

        shareBinding.imgInstagram.setOnClickListener {
            singleClick {
                shareOnInstagram()
            }
        }

        shareBinding.btnShareMore.setOnClickListener {
            singleClick {
                shareToOthers()
            }
        }



    }

    /**
     * Targets the share intent at one package so no chooser appears; if that package has no
     * matching activity, startActivity throws ActivityNotFoundException, and the catch shows a
     * toast and calls openLink with the matching URI constant.
     */
    fun shareOnFacebook(){
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage(AppConstants.FACEBOOK_PACKAGE)
            // Share text is the share_app_text string, a blank line, then the store link; the
            // other share methods build the same text.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + "\n\n" + "https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.install_with), Toast.LENGTH_SHORT).show()
            openLink(this, AppConstants.FACEBOOK_URI)
        }
    }
    /**
     * Same flow as shareOnFacebook, but for the package and URI constants named WHATSAPP.
     */
    fun shareOnWhatsapp(){
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage(AppConstants.WHATSAPP_PACKAGE)
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + "\n\n" + "https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.install_with), Toast.LENGTH_SHORT).show()
            openLink(this, AppConstants.WHATSAPP_URI)
        }
    }
    /**
     * Uses no package restriction and wraps the intent in a chooser, so the user picks any app
     * that accepts text/plain.
     */
    fun shareToOthers(){
        try {
            val shareBody = getString(R.string.share_app_text) +
                    "\n\n" +
                    "https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes"
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "choose app"))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as shareOnFacebook, but for the package and URI constants named INSTAGRAM.
     */
    fun shareOnInstagram(){
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.setPackage(AppConstants.INSTAGRAM_PACKAGE)
            intent.putExtra(
                Intent.EXTRA_TEXT, getString(R.string.share_app_text) + "\n\n" +
                        "https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes"
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.install_with), Toast.LENGTH_SHORT).show()
            openLink(
                this,
                AppConstants.INSTAGRAM_URI
            )
        }


    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a shared app or an ad click re-evaluates the ad
        // slot.
        checkNativeAd()

    }

    /**
     * When adClicked is set, the ad currently shown has been used, so the flag is cleared, the
     * frame emptied, shimmer shown and a fresh ad requested; otherwise showNativeAd reuses or
     * loads one.
     */
    private fun checkNativeAd(){
            if (adClicked){
                adClicked = false
                shareBinding.adFrameLayoutShare.removeAllViews()
                shareBinding.shimmerLayoutShare.visibility = View.VISIBLE
                shareBinding.shimmerLayoutShare.startShimmerAnimation()
                loadNativeAdmob()
            }else{
                showNativeAd()
            }
    }

    /**
     * Collapses all three ad views; used for purchased users and when the share ad flag is not
     * "on".
     */
    fun hideAdLayout() {
        shareBinding.adShareContainer.visibility =View.GONE
        shareBinding.adFrameLayoutShare.visibility = View.GONE
        shareBinding.shimmerLayoutShare.visibility = View.GONE
    }
    /**
     * Fallback content for the ad slot, shown only to non-purchased users while the
     * share_Native_Ad flag is "on"; both the whole card and its upgrade button log the same event
     * and call setPurchase.
     */
    private fun showPremiumCard(){
        if (!SharedPrefs(this).isPurchased) {
            if (SplashScreen.config.share_Native_Ad.value == "on") {
                // Inflated with a null parent, then added to the cleared frame below so only the
                // card is shown.
                val adView: View = layoutInflater.inflate(R.layout.large_premium_card, null)
                shareBinding.adShareContainer.visibility = View.VISIBLE
                shareBinding.shimmerLayoutShare.visibility = View.GONE
                shareBinding.adFrameLayoutShare.visibility = View.VISIBLE
                shareBinding.adFrameLayoutShare.removeAllViews()
                shareBinding.adFrameLayoutShare.addView(adView)
                adView.findViewById<ConstraintLayout>(R.id.constraintAll)
                    .setOnClickListener {
                        singleClick {
                            FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click",
                                mapOf("activity" to "ShareActivity"))
                            setPurchase(this)
                        }
                    }
                adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "ShareActivity"))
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
     * Shimmer is hidden first; every branch then either shows an ad, starts a load, or ends in
     * showPremiumCard.
     */
    private fun showNativeAd() {
        shareBinding.shimmerLayoutShare.visibility = View.GONE
        // A network connection, a passing verifyInstallerId and no purchase are all required;
        // failing any of them shows the premium card, which itself hides the slot for purchased
        // users.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            val adView: NativeAdView
            adView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.share_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function " + SplashScreen.config.share_Native_Ad.value)
                // No cached ad in the shared companion field, so this branch decides whether to
                // load again or give up.
                if (nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (nativeFailed) {
                        Log.e("nativeAd", "counter = $counter")
                        // retry loading a limited number of times before falling back to the premium card
                        if (counter <= 2) {
                            loadNativeAdmob()
                            counter++
                        } else {
                            showPremiumCard()
                        }
                    } else {
                        // With dashboard_Native_Ad "off", the slot and shimmer are made visible
                        // and a load starts without incrementing counter.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            shareBinding.adShareContainer.visibility = View.VISIBLE
                            shareBinding.adFrameLayoutShare.visibility = View.VISIBLE
                            shareBinding.shimmerLayoutShare.visibility = View.VISIBLE
                            shareBinding.shimmerLayoutShare.startShimmerAnimation()
                            loadNativeAdmob()
                        } else {
                            if (counter <= 2) {
                                loadNativeAdmob()
                                counter++
                            } else {
                                showPremiumCard()
                            }
                        }
                    }
                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    shareBinding.adShareContainer.visibility = View.VISIBLE
                    shareBinding.adFrameLayoutShare.visibility = View.VISIBLE
                    // Fills the freshly inflated view from the cached ad before swapping it into
                    // the frame.
                    AdmobNativeAd().populateNativeAd(nativeAdLoaded!!, adView, 1)
                    shareBinding.adFrameLayoutShare.removeAllViews()
                    shareBinding.adFrameLayoutShare.addView(adView)
                }
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }
    /**
     * Repeats the same network, installer and purchase checks as showNativeAd, since checkNativeAd
     * calls it directly after an ad click.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            val adView: NativeAdView = layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.share_Native_Ad.value == "on") {
                // The first callback fills the slot and the second falls back to the premium card;
                // the meaning of the 0 argument is set by AdmobNativeAd.
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    shareBinding.shimmerLayoutShare,
                    {
                        // Uses nativeAdLoaded with !!, so this callback expects the loader to have
                        // stored the ad in the companion field before calling it.
                        AdmobNativeAd().populateNativeAd(nativeAdLoaded!!, adView, 1)
                        shareBinding.adFrameLayoutShare.removeAllViews()
                        shareBinding.adFrameLayoutShare.addView(adView)
                    },
                    {
                        showPremiumCard()
                    }
                )
            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }
}
