/*
 * Collects a feedback message of at most 300 characters and hands it to an email app through a
 * chooser, then closes. Below the form it shows either a native ad or a premium upgrade card.
 * onCreate inflates the binding and wires the listeners, and each onResume runs checkNativeAd.
 * That call either reloads after an ad click or goes through showNativeAd, which reuses a cached
 * ad or loads one via loadNativeAdmob. Those two read shared static state on AdmobNativeAd
 * (nativeAdLoaded, nativeFailed, counter, adClicked) and flags in SplashScreen.config. When no ad
 * can be shown they fall back to decidePremiumCard, which picks a layout by consent for
 * showPremiumCard.
 */
package com.alrevex.x_raylocker.ui.setting.settingActivities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityFeedbackBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.hideSoftKeyboard
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.google.android.gms.ads.nativead.NativeAdView

class FeedbackActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before buttonClicks and before onResume can run; reading it earlier
     * throws.
     */
    lateinit var feedbackBinding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the window is already full screen when the layout is
        // attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        feedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(feedbackBinding.root)

        buttonClicks()
    }

    private fun buttonClicks() {

        // Losing focus hides the soft keyboard; v!! relies on the framework passing the view whose
        // focus changed.
        feedbackBinding.feedbackEdit.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    hideSoftKeyboard(this@FeedbackActivity, v!!)
                }
            }



        feedbackBinding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Above 300 characters the error is shown and the field takes no more text, though
                // deleting still works. The error and the cap go once the text is back to 300 or
                // fewer.
                if (s.toString().length > 300) {
                    feedbackBinding.feedbackEdit.error =
                        resources.getString(R.string.feedback_exceed)
                    // The cap equals the current length, so text pasted up to 305 characters is
                    // capped at 305, and deleting down to 302 re-caps at 302.
                    feedbackBinding.feedbackEdit.filters = arrayOf(InputFilter.LengthFilter(s.toString().length))
                } else {
                    feedbackBinding.feedbackEdit.error = null
                    // An empty array clears every input filter on the field, including any
                    // declared in the layout.
                    feedbackBinding.feedbackEdit.filters = arrayOf()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        feedbackBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }
        feedbackBinding.btnSubmit.setOnClickListener {
            singleClick {
                // Only an empty field is rejected; text made only of spaces is sent.
                if (feedbackBinding.feedbackEdit.text.isNullOrEmpty()) {
                    feedbackBinding.feedbackEdit.error =
                        resources.getString(R.string.feedback_error)
                } else {
                    feedbackBinding.feedbackEdit.error = null
                    contactUsFunction(feedbackBinding.feedbackEdit.text.toString())
                    // The activity closes right after the chooser starts, whether or not the user
                    // actually sends the mail.
                    finish()
                }
            }
        }
    }

    /**
     * ACTION_SEND carries the recipients, subject and body, and the ACTION_SENDTO selector with a
     * bare mailto: URI limits the chooser to apps that handle email. The subject is the app name.
     */
    fun contactUsFunction(feedback: String) {

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        val recipients = arrayOf(getString(R.string.FEEDBACK_EMAIL))
        var subject = getString(R.string.app_name)


        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, feedback)
        intent.selector = emailIntent
        startActivity(Intent.createChooser(intent, "Send email..."))
    }

    //ads  =======================================================================================

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a clicked ad triggers a fresh load.
        checkNativeAd()
    }


    private fun checkNativeAd() {
        // The flag is reset before reloading, so one click causes one reload; the old ad view is
        // cleared and the shimmer shown while the new one loads.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            feedbackBinding.adFrameLayoutFeedback.removeAllViews()
            feedbackBinding.shimmerLayoutFeedback.visibility = View.VISIBLE
            feedbackBinding.shimmerLayoutFeedback.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }


    /**
     * Collapses the container, frame and shimmer with GONE so they take no space.
     */
    fun hideAdLayout() {
        feedbackBinding.adFeedbackContainer.visibility = View.GONE
        feedbackBinding.adFrameLayoutFeedback.visibility = View.GONE
        feedbackBinding.shimmerLayoutFeedback.visibility = View.GONE
    }

    private fun showPremiumCard(adView: View) {

        // The card is dropped for buyers and whenever feedback_Native_Ad is anything but "on", a
        // null value included.
        val isPurchase = SharedPrefs(this).isPurchased
        val isNative = SplashScreen.config.feedback_Native_Ad.value.equals("on")
        if (isPurchase || !isNative) {
            hideAdLayout()
            return
        }
        feedbackBinding.adFeedbackContainer.visibility = View.VISIBLE
        feedbackBinding.shimmerLayoutFeedback.visibility = View.GONE
        feedbackBinding.adFrameLayoutFeedback.visibility = View.VISIBLE
        // Clearing first keeps the frame holding a single child, whether ad or card.
        feedbackBinding.adFrameLayoutFeedback.removeAllViews()
        feedbackBinding.adFrameLayoutFeedback.addView(adView)

        // The whole card and its upgrade button log the same event and both call setPurchase.
        adView.findViewById<ConstraintLayout>(R.id.constraintAll).setOnClickListener {
            singleClick {
                FirebaseEvents.logEvent(
                    "XL_7_Native_Premium_Card_Click",
                    mapOf("activity" to "FeedbackActivity")
                )
                setPurchase(this)
            }
        }

        adView.findViewById<AppCompatButton>(R.id.btnUpgrade1).setOnClickListener {
            singleClick {
                FirebaseEvents.logEvent(
                    "XL_7_Native_Premium_Card_Click",
                    mapOf("activity" to "FeedbackActivity")
                )
                setPurchase(this)
            }
        }

    }

    private fun decidePremiumCard() {
        if (SplashScreen.isUserConsent) {
            // The consent flag from SplashScreen picks which card layout is inflated; both go
            // through the same showPremiumCard checks.
            val view = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(view)
        } else {
            val view = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(view)
        }
    }

    private fun showNativeAd() {
        feedbackBinding.shimmerLayoutFeedback.visibility = View.GONE
        // Ads are only attempted with a network, a passing installer check and no purchase;
        // otherwise the premium card path is taken.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            var admobNativeView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.feedback_Native_Ad.value == "on") {
                Log.e(
                    "nativeAd",
                    "admob ad function " + SplashScreen.config.feedback_Native_Ad.value
                )
                // With no cached ad, the flow depends on whether an earlier load failed.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = " + AdmobNativeAd.counter)
                        // Retries while counter is 2 or less, incrementing after each call, so
                        // starting from 0 three attempts are made before the premium card is shown
                        // instead.
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else {
                            decidePremiumCard()
                        }
                    } else {
                        // With no recorded failure and dashboard_Native_Ad off, a load starts
                        // behind the shimmer without touching counter; otherwise the same counter
                        // limit applies.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            feedbackBinding.adFeedbackContainer.visibility = View.VISIBLE
                            feedbackBinding.adFrameLayoutFeedback.visibility = View.VISIBLE
                            feedbackBinding.shimmerLayoutFeedback.visibility = View.VISIBLE
                            feedbackBinding.shimmerLayoutFeedback.startShimmerAnimation()
                            loadNativeAdmob()

                        } else {
                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            } else {
                                decidePremiumCard()
                            }
                        }
                    }

                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    feedbackBinding.adFeedbackContainer.visibility = View.VISIBLE
                    feedbackBinding.adFrameLayoutFeedback.visibility = View.VISIBLE
                    // A cached ad is bound into a freshly inflated view, then swapped into the
                    // frame, so the shared ad object is reused across screens.
                    AdmobNativeAd().populateNativeAd(
                        AdmobNativeAd.nativeAdLoaded!!, admobNativeView,
                        0
                    )
                    feedbackBinding.adFrameLayoutFeedback.removeAllViews()
                    feedbackBinding.adFrameLayoutFeedback.addView(admobNativeView)

                }
            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()


        }
    }

    private fun loadNativeAdmob() {
        // Repeats the gate from showNativeAd because checkNativeAd calls this directly after an ad
        // click.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            var admobNativeView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView
            if (SplashScreen.config.feedback_Native_Ad.value == "on") {
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0, feedbackBinding.shimmerLayoutFeedback,
                    {
                        // The success callback reads nativeAdLoaded and fills the view inflated
                        // above, replacing whatever the frame held.
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!, admobNativeView,
                            0
                        )
                        feedbackBinding.adFrameLayoutFeedback.removeAllViews()
                        feedbackBinding.adFrameLayoutFeedback.addView(admobNativeView)
                    }
                ) {
                    // The trailing lambda runs on load failure and falls back to the premium card.
                    decidePremiumCard()
                }
            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()
        }

    }

}
