/*
 * Shows a full-screen purchase screen whose close button appears only after a delay, with an
 * interstitial ad shown first when the splash screen has one ready. onCreate inflates the layout
 * and may start the ad, then builds the clickable terms text and wires up the buttons. The flag
 * startDelayAfterCross decides which 3-second timer reveals the close button: the one in the ad
 * callback or the one in buttonClicks. Until isBtnVisible is set, every exit route through
 * backIsPressed is ignored, and the purchase button passes control to setPurchase.
 */
package com.alrevex.x_raylocker.ui.inapp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.databinding.ActivityInAppBinding
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.openLink
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick

class InAppActivity : AppCompatActivity() {
    companion object {
        /**
         * Shared by all instances; when true, leaving this screen opens MainActivity instead of
         * finishing.
         */
        var toDashboard = false
    }

    private lateinit var inAppBinding: ActivityInAppBinding
    /**
     * Gates backIsPressed, so the close button, the later button and system back do nothing until
     * a timer sets this.
     */
    private var isBtnVisible = false
    /**
     * Stays false until the ad callback has run once, so the delayed reveal inside the callback is
     * only scheduled from its second invocation onward.
     */
    private var theDelay = false
    var isAdmobReady = ""
    var isActivityRunning = true
    /**
     * When true, the ad path owns the reveal and the plain timer stands aside; it becomes false
     * when the ad path reveals the button or when no ad is shown.
     */
    private var startDelayAfterCross = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        inAppBinding = ActivityInAppBinding.inflate(layoutInflater)
        setContentView(inAppBinding.root)
        // Only the exact value "ready" starts the ad; the callback then changes it to
        // "alreadyShown", so a later instance takes the else branch.
        if (SplashScreen.isSplashAdmobReady == "ready") {
            startDelayAfterCross = true

            InterstitialAdAdmob.showInterstitial(this) {
                SplashScreen.isSplashAdmobReady = "alreadyShown"
                if (startDelayAfterCross) {
                    if (theDelay) {
                        Handler().postDelayed({
                            Log.e("btn", "after all start")
                            inAppBinding.imgBack.visibility = (View.VISIBLE)
                            isBtnVisible = true
                            startDelayAfterCross = false
                        }, 3000)
                    }
                }
                theDelay = true
            }
        } else {
            // With no ad, the timer in buttonClicks reveals the close button.
            startDelayAfterCross = false
        }

        acceptCheckFunction()
        buttonClicks()
    }

    private fun buttonClicks() {
        // The close button only appears after a short delay
        Handler().postDelayed({
            // This is checked when the timer fires, not when it is posted, so the reveal is
            // skipped if the ad path still owns it after 3 seconds.
            if (!startDelayAfterCross) {
                Log.e("btn", "this from start")
                inAppBinding.imgBack.visibility = (View.VISIBLE)
                isBtnVisible = true
            }
        }, 3000)

        inAppBinding.imgBack.setOnClickListener {
            singleClick { backIsPressed() }
        }
        inAppBinding.startPurchase.setOnClickListener {
            singleClick { setPurchase(this) }
        }
        inAppBinding.later.setOnClickListener {
            singleClick { backIsPressed() }
        }
    }

    internal fun backIsPressed() {
        if (isBtnVisible) {
            // Starting MainActivity does not finish this activity, so it stays on the back stack.
            if (toDashboard) {
                Log.e("inappCross", "to dashboard")
                startActivity(Intent(this@InAppActivity, MainActivity::class.java))
            } else {
                Log.e("inappCross", "just finish")
                finish()
            }
        }
    }

    /**
     * Does not call super, so system back can only leave through backIsPressed and its visibility
     * gate.
     */
    override fun onBackPressed() {
        singleClick { backIsPressed() }
    }

    private fun acceptCheckFunction() {
        val color = ContextCompat.getColor(this, R.color.white)
        val text = resources.getString(R.string.inapp_accept)
        val spannable = SpannableString(text)
        val privacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                singleClick { openLink(this@InAppActivity, getString(R.string.PRIVACY_POLICY_LINK)) }
            }

            // Keeps the default link styling but forces white text and an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = true
            }
        }
        val termsCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                singleClick { openLink(this@InAppActivity, getString(R.string.TERMS_AND_CONDITIONS)) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = true
            }
        }
        spannable.setSpan(
            privacyPolicy, text.indexOf("Privacy Policy", ignoreCase = true), text.indexOf("Privacy Policy") + 14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same scheme as above, with 17 as the length of "Terms & Condition".
        spannable.setSpan(
            termsCondition, text.indexOf("Terms & Condition", ignoreCase = true), text.indexOf("Terms & Condition") + 17,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        inAppBinding.accept.text = spannable
        // Routes taps on the text to the ClickableSpan onClick handlers; without it the links are
        // drawn but do not respond.
        inAppBinding.accept.movementMethod = LinkMovementMethod.getInstance()
    }

}
