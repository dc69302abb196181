/*
 * Lets the user set a pattern lock by drawing it twice. The first valid drawing is held in memory,
 * and a matching second one is written to SharedPrefs before the screen closes. The
 * PatternLockView listener sends each completed pattern to setCheckPassword, which treats
 * confirmPassword and savedPassword as a two-step state. The companion flag isPatternSet ends up
 * true after a save and false when the user leaves through the back image. Separately, onResume
 * fills an ad slot with a cached or newly loaded native ad, or shows a premium card when ads are
 * off, unavailable, purchased or out of retries.
 */
package com.alrevex.x_raylocker.ui.security.pattern

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityPatternLockBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.verifyInstallerId

class PatternLockActivity : AppCompatActivity() {
    lateinit var patternLockBinding: ActivityPatternLockBinding
    private lateinit var patternLockView: PatternLockView
    /**
     * False while waiting for the first drawing, true once one has been accepted, so every later
     * drawing is compared instead of stored. Nothing shown sets it back to false.
     */
    var confirmPassword: Boolean = false
    /**
     * The first accepted pattern string. A mismatch leaves it unchanged, so the user must match
     * this same first drawing on every retry.
     */
    var savedPassword = ""

    companion object{
        /**
         * Set to true after a successful save and to false on the back button. It is kept in the
         * companion so it outlives this activity instance.
         */
        var isPatternSet=false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is requested before setContentView inflates the layout.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        patternLockBinding = ActivityPatternLockBinding.inflate(layoutInflater)
        setContentView(patternLockBinding.root)

        patternLockBinding.statusText.text = resources.getString(R.string.draw_new_pattern)
        patternLockBinding.statusText.setTextColor(resources.getColor(R.color.green))

        patternLockView = patternLockBinding.patternLockView
        // mPatternLockViewListener is declared below onCreate but is already initialised here,
        // because property initialisers run in the constructor before onCreate is called.
        patternLockView.addPatternLockListener(mPatternLockViewListener)

        buttonClicks()
    }

    private val mPatternLockViewListener: PatternLockViewListener =
        object : PatternLockViewListener {
            override fun onStarted() {

            }


            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {

            }

            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                // The dots are turned into a string, and the length check below works on its
                // character count.
                val patternString = PatternLockUtils.patternToString(patternLockView, pattern)

                // A too-short pattern is rejected before setCheckPassword runs. The confirm state
                // is untouched, so a short first or second drawing only shakes and clears the
                // grid.
                if (patternString.length < 4) {
                    patternLockBinding.statusText.text =
                        resources.getString(R.string.less_pattern)
                    patternLockBinding.statusText.setTextColor(Color.RED)
                    showPasswordMismatchMessage()
                } else {
                    setCheckPassword(patternString)
                }
            }


            override fun onCleared() {

            }
        }


    private fun buttonClicks() {
        patternLockBinding.imgBack.setOnClickListener {
            singleClick {
                // Leaving by the back image always reports that no pattern was set, even after a
                // first drawing was accepted.
                isPatternSet = false
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a clicked ad, so the ad slot is refreshed
        // each time the screen comes back.
        checkNativeAd()
    }

    private fun checkNativeAd() {
        // After a click the old ad is dropped and a new one requested behind a shimmer
        // placeholder. The flag is cleared first, so only the first resume after a click reloads.
        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            patternLockBinding.adFrameLayoutPattern.removeAllViews()
            patternLockBinding.shimmerLayoutPattern.visibility = View.VISIBLE
            patternLockBinding.shimmerLayoutPattern.startShimmerAnimation()
            loadNativeAdmob()
        } else {
            showNativeAd()
        }
    }

    fun hideAdLayout() {
        patternLockBinding.adPatternContainer.visibility = View.GONE
        patternLockBinding.adFrameLayoutPattern.visibility = View.GONE
        patternLockBinding.shimmerLayoutPattern.visibility = View.GONE
    }

    private fun showPremiumCard(adView: View) {
        // The card is shown only for users who have not purchased and when the remote pattern ad
        // flag is "on". Otherwise the whole ad area collapses.
        if (!SharedPrefs(this).isPurchased && SplashScreen.config.pattern_Native_Ad.value == "on") {
            patternLockBinding.adPatternContainer.visibility = View.VISIBLE
            patternLockBinding.shimmerLayoutPattern.visibility = View.GONE
            patternLockBinding.adFrameLayoutPattern.visibility = View.VISIBLE
            patternLockBinding.adFrameLayoutPattern.removeAllViews()
            patternLockBinding.adFrameLayoutPattern.addView(adView)

            // The whole card and its upgrade button log the same event and both call setPurchase.
            adView.findViewById<ConstraintLayout>(R.id.constraintAll)
                .setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "PatternLockActivity")
                        )
                        setPurchase(this)
                    }
                }
            adView.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                .setOnClickListener {
                    singleClick {
                        FirebaseEvents.logEvent(
                            "XL_7_Native_Premium_Card_Click",
                            mapOf("activity" to "PatternLockActivity")
                        )
                        setPurchase(this)
                    }
                }
        } else {
            hideAdLayout()
        }
    }

    private fun decidePremiumCard() {
        // The consent flag decides which card layout is inflated. Both layouts must contain
        // constraintAll and btnUpgrade1, because showPremiumCard looks them up.
        if (SplashScreen.isUserConsent) {
            // Inflated with no parent because showPremiumCard adds it to adFrameLayoutPattern
            // itself.
            val adView = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(adView)
        } else {
            val adView = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(adView)
        }
    }


    /**
     * Two-step check. Say the first drawing gives string P: it is stored, the grid is cleared and
     * the redraw prompt appears. A second P saves and closes. A second Q shows the red message and
     * shakes, while confirmPassword stays true and savedPassword stays P.
     */
    fun setCheckPassword(password: String) {
        if (!confirmPassword) {
            confirmPassword = true
            patternLockView.clearPattern()
            savedPassword = password
            patternLockBinding.statusText.text =
                resources.getString(R.string.redraw_pattern)
            patternLockBinding.statusText.setTextColor(resources.getColor(R.color.green))
        } else {
            if (password == savedPassword) {
                showPatternSavedMessage()
                savePattern(password)
                // finish only schedules the close, so the flag assignment on the next line still
                // runs in this call.
                finish()
                isPatternSet=true
            } else {
                patternLockBinding.statusText.text = resources.getString(R.string.incorrect_pattern)
                patternLockBinding.statusText.setTextColor(Color.RED)
                showPasswordMismatchMessage()
            }
        }
    }

    private fun savePattern(password: String) {
        // The pattern string is passed to SharedPrefs exactly as produced by PatternLockUtils.
        SharedPrefs(this).setPatternLock(password)
    }

    private fun showPatternSavedMessage() {
        patternLockBinding.statusText.text =
            resources.getString(R.string.saved_pattern)
        patternLockBinding.statusText.setTextColor(resources.getColor(R.color.green))
        Log.e("pattern", "pattern saved message")
    }

    private fun showPasswordMismatchMessage() {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation)
        patternLockBinding.lockConstraint.startAnimation(shake)
        // WRONG mode colours the drawn dots. The delayed clear wipes them after 300 ms, long
        // enough for the shake to be seen.
        patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG)
        // The no-argument Handler binds to the calling thread's looper. That is the main thread
        // here, because this runs from the view listener.
        Handler().postDelayed(Runnable {
            patternLockView.clearPattern()
        }, 300)

    }

    private fun showNativeAd() {
        patternLockBinding.shimmerLayoutPattern.visibility = View.GONE
        // The same gate appears in loadNativeAdmob. Without network, without a passing installer
        // check, or after purchase, the premium card path handles the slot instead.
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            val adView = layoutInflater.inflate(
                R.layout.admob_small_native_layout,
                null,

                ) as NativeAdView
            if (SplashScreen.config.pattern_Native_Ad.value == "on") {
                Log.e(
                    "nativeAd",
                    "admob ad function " + SplashScreen.config.pattern_Native_Ad.value
                )

                // With no cached ad, the code either retries or falls back. After a failure, loads
                // are attempted while AdmobNativeAd.counter is 0, 1 or 2, each attempt adding one,
                // and at 3 the premium card is shown.
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed) {
                        Log.e("nativeAd", "counter = " + AdmobNativeAd.counter)
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else {
                            decidePremiumCard()
                        }
                    } else {
                        // If the dashboard ad is off and nothing has failed, this load shows the
                        // shimmer and is not counted. When the dashboard ad is on, loads here draw
                        // on the same counter as retries after failure.
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {
                            patternLockBinding.adPatternContainer.visibility = View.VISIBLE
                            patternLockBinding.adFrameLayoutPattern.visibility = View.VISIBLE
                            patternLockBinding.shimmerLayoutPattern.visibility = View.VISIBLE
                            patternLockBinding.shimmerLayoutPattern.startShimmerAnimation()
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

                    patternLockBinding.adPatternContainer.visibility = View.VISIBLE
                    patternLockBinding.adFrameLayoutPattern.visibility = View.VISIBLE
                    // The cached ad is bound into a freshly inflated view, then replaces whatever
                    // the frame held, so repeated resumes never stack views.
                    AdmobNativeAd().populateNativeAd(
                        AdmobNativeAd.nativeAdLoaded!!, adView, 0
                    )
                    patternLockBinding.adFrameLayoutPattern.removeAllViews()
                    patternLockBinding.adFrameLayoutPattern.addView(adView)

                }

            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()
        }
    }

    /**
     * Repeats the network, installer, purchase and remote-flag checks, because it is also reached
     * from checkNativeAd without passing through showNativeAd.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            val adView = layoutInflater.inflate(
                R.layout.admob_small_native_layout,
                null,

                ) as NativeAdView
            if (SplashScreen.config.pattern_Native_Ad.value == "on") {
                // The shimmer layout is handed to the loader. The success callback fills the slot,
                // and the failure callback switches to the premium card.
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    patternLockBinding.shimmerLayoutPattern,
                    {
                        // The success callback reads the loaded ad from
                        // AdmobNativeAd.nativeAdLoaded with !!, so it expects that field to be set
                        // by the time it runs.
                        AdmobNativeAd().populateNativeAd(
                            AdmobNativeAd.nativeAdLoaded!!, adView, 0
                        )
                        patternLockBinding.adFrameLayoutPattern.removeAllViews()
                        patternLockBinding.adFrameLayoutPattern.addView(adView)
                    },
                    {
                        decidePremiumCard()
                    }
                )
            } else {
                decidePremiumCard()
            }
        } else {
            decidePremiumCard()
        }
    }


} //class
