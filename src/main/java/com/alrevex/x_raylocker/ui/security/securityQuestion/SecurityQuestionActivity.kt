/*
 * Runs a screen that either lets the user pick a security question and answer or, when one is
 * already stored, first quizzes them on it before letting them set a new one. The stored question
 * text, its spinner position and the trimmed answer live in SharedPrefs; the quiz mixes the saved
 * position with three random decoys and checks the picked radio text and typed answer against
 * those stored values. Around this, onCreate requests an interstitial behind a loading dialog, and
 * every onResume refreshes the native ad slot, any pending interstitial and the adaptive banner.
 * When ads are off, offline, purchased or failing, those slots fall back to a premium card or are
 * hidden. isActivityRunning and isAdmobReady are shared between the interstitial load callbacks,
 * showInterAdmob and the resume path.
 */
package com.alrevex.x_raylocker.ui.security.securityQuestion

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobAdaptiveBannerAd
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivitySecurityQuestionBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.hideSoftKeyboard
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.startCountdownTimer
import com.alrevex.x_raylocker.utils.startInApp
import com.alrevex.x_raylocker.utils.userSelectedQuestion
import com.alrevex.x_raylocker.utils.verifyInstallerId
import com.alrevex.x_raylocker.utils.loadingDialogExtension
import com.alrevex.x_raylocker.utils.loadingDialogInit
import com.alrevex.x_raylocker.utils.setBackground
import com.alrevex.x_raylocker.utils.showAppliedDialog
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import java.util.Random

class SecurityQuestionActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other member reads it; being lateinit, any access before
     * that assignment throws.
     */
    lateinit var questionBinding: ActivitySecurityQuestionBinding
    /**
     * Candidate question positions for the quiz: three distinct decoys plus the saved position,
     * shuffled. Their order is the order the radio buttons are added in.
     */
    val numbers = mutableListOf<Int>()
    /**
     * True from construction until onPause and set again by onResume; loadInterAd and
     * showInterAdmob only act while it is true.
     */
    private var isActivityRunning = true
    /**
     * Interstitial state for this screen: "" before any ad has loaded, "ready" once the load
     * succeeds, and "alreadyShown" after the show callback runs. showInterAdmob branches on it.
     */
    private var isAdmobReady = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //enable full screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        questionBinding = ActivitySecurityQuestionBinding.inflate(layoutInflater)
        //initialize the variable binding
        setContentView(questionBinding.root)   //set content view using binding

        // Runs before the content branch below, while isActivityRunning still holds its initial
        // true, so the loading dialog appears at once even though onResume has not run yet.
        loadInterAd(SplashScreen.config.question_Inter_Ad.value)

        val securityQuestion = SharedPrefs(this).securityQuestion
        // No stored question means the set form is shown directly; otherwise the verification form
        // comes first, and it only leads to the set form after a correct answer.
        if (securityQuestion.isNullOrEmpty()) {
            questionBinding.constraintChange.visibility = View.GONE
            questionBinding.constraintSet.visibility = View.VISIBLE
            setSecurityQuestion()


        } else {
            questionBinding.constraintSet.visibility = View.GONE
            questionBinding.constraintChange.visibility = View.VISIBLE
            changeSecurityQuestion()
        }

        questionBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }
    }

    /**
     * spinnerText and spinnerPosition are local to each call and captured by both listeners, so
     * every call starts from "" and 0 and tracks its own selection.
     */
    fun setSecurityQuestion() {
        var spinnerText = ""
        var spinnerPosition = 0
        setSpinner(questionBinding.typeSpinner, questionBinding.answerText)
        questionBinding.typeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.e("spinner", "spinner = something is selected !!")
                Log.e("spinner", "spinnerText = ${questionBinding.typeSpinner.selectedItem}")
                Log.e("spinner", "spinnerTextPosition = $position")
                // The displayed text is what gets saved, and the quiz later compares by this text;
                // the position is saved as well so the quiz can place it among the decoys.
                spinnerText = questionBinding.typeSpinner.selectedItem.toString()
                spinnerPosition = position

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Log.e("spinner", "spinner = Nothing is selected !!")
                questionBinding.answerText.hint = resources.getString(R.string.sec_answer_hint)

            }

        }
        questionBinding.okBtn.setOnClickListener {
            singleClick {

                val answerText = questionBinding.answerText.text.toString().trim()
                hideSoftKeyboard(this, questionBinding.constraintSet)

                // Checks run in order and the first match wins. Trimmed answers are measured, so 2
                // characters fail as too short, 41 fail as too long, and 3 to 40 characters are
                // accepted. For example, "  ab  " trims to "ab", which has length 2 and fails.
                when {
                    // Position 0 is the hint entry. isEnabled keeps it from being picked in the
                    // dropdown, but it is the spinner's starting selection.
                    spinnerText == resources.getString(R.string.question0) -> {
                        questionBinding.answerText.hint = resources.getString(R.string.sec_answer_hint)
                        questionBinding.answerText.error =  resources.getString(R.string.sec_answer_hint)
                    }

                    answerText.isEmpty() -> {
                        questionBinding.answerText.error = resources.getString(R.string.answer_empty)
                    }

                    answerText.length < 3 -> {
                        questionBinding.answerText.error = resources.getString(R.string.answer_less)
                    }

                    answerText.length > 40 -> {
                        questionBinding.answerText.error = resources.getString(R.string.answer_more)
                    }
                    else -> {
                        FirebaseEvents.logEvent(
                            "XL_7_Security_Question_Done_Click",
                            mapOf("activity" to "SecurityQuestionActivity")
                        )
                        // Each value is written through a new SharedPrefs instance: the question
                        // text, its spinner index (1 to 7 for a real question), and the trimmed
                        // answer.
                        SharedPrefs(this).securityQuestion = spinnerText
                        SharedPrefs(this).questionPosition = spinnerPosition
                        SharedPrefs(this).securityAnswer = answerText
                        val msg = resources.getString(R.string.security_question_applied_text)
                        // The screen closes only from the dialog's callback, so the user sees the
                        // confirmation first.
                        showAppliedDialog(this, msg ) {
                            finish()
                        }
                    }

                }
            }
        }


    }

    /**
     * Draws from 1..7, skipping the saved position and any repeats, until three decoys are
     * collected. Because at least six values other than the saved one exist in that range, the
     * loop ends. Example: with a saved position of 4, the draws 2, 4, 2, 7, 1 give [2, 7, 1].
     * Adding 4 makes [2, 7, 1, 4], which is then shuffled.
     */
    private fun changeSecurityQuestion() {
        val random = Random()
        val questionPosition = SharedPrefs(this).questionPosition

        while (numbers.size < 3) {

            // nextInt(7) yields 0..6, so adding 1 gives 1..7, matching the question1 to question7
            // entries of the spinner.
            val randomNumber = random.nextInt(7) + 1  //generate random number that ranges from 1 to 7

            if (randomNumber != questionPosition) {
                if (!numbers.contains(randomNumber)) {
                    numbers.add(randomNumber)
                }
            }
        }
        numbers.add(questionPosition) // add question position to the list
        numbers.shuffle()
        setRadioButtonsQuestion()      // Populate the radio group at runtime
    }

    /**
     * Adds one radio button per entry of numbers, with its text taken from userSelectedQuestion,
     * records the checked text, and validates on Done.
     */
    private fun setRadioButtonsQuestion() {
        var selectedOption = ""
        for (element in numbers) {
            val radioButton = RadioButton(this)
            radioButton.buttonTintList = getColorStateList(R.color.white)
            radioButton.setTextColor(resources.getColor(R.color.white) )
            radioButton.text = userSelectedQuestion(this, element)
            questionBinding.radioGroup.addView(radioButton)
        }

        // selectedOption is local to this call and always holds the text of the most recently
        // checked button.
        questionBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = group.findViewById(checkedId)
            selectedOption = radio.text.toString()

        }

        questionBinding.btnDone.setOnClickListener {
            singleClick {
                hideSoftKeyboard(this, questionBinding.constraintChange)
                when {
                    // NO_ID means no radio button is checked yet. selectedOption is only filled by
                    // the checked-change listener.
                    questionBinding.radioGroup.checkedRadioButtonId == View.NO_ID -> {
                        questionBinding.incorrectQuestion.visibility = View.VISIBLE
                        questionBinding.incorrectQuestion.text =
                            "!!${resources.getString(R.string.question_select)}!!"
                    }

                    // This emptiness check is not trimmed, so an answer made only of spaces passes
                    // it and then fails the comparison below.
                    questionBinding.editTextAnswer.text.toString().isEmpty() -> {
                        questionBinding.incorrectQuestion.visibility = View.INVISIBLE
                        questionBinding.editTextAnswer.error = resources.getString(R.string.answer_empty)
                    }

                    // The radio text is built by userSelectedQuestion, and the spinner text saved
                    // in setSecurityQuestion is the one compared here. The two only match when
                    // both produce the same string for the saved position. The answer must equal
                    // the stored one, case included; surrounding spaces are trimmed, as on saving.
                    selectedOption == SharedPrefs(this).securityQuestion && questionBinding.editTextAnswer.text.toString().trim() == SharedPrefs(
                        this
                    ).securityAnswer -> {
                        // Swaps to the set form and wires it up. The old question and answer stay
                        // stored until the user confirms a new pair with OK.
                        questionBinding.incorrectQuestion.visibility = View.INVISIBLE
                        questionBinding.constraintChange.visibility = View.GONE
                        questionBinding.constraintSet.visibility = View.VISIBLE
                        setSecurityQuestion()
                    }

                    else -> {
                        // Shown when the question, the answer, or both do not match; the message
                        // does not say which one.
                        questionBinding.incorrectQuestion.visibility = View.VISIBLE
                        questionBinding.incorrectQuestion.text = resources.getString(R.string.question_wrong_combo)
                    }
                }
            }
        }
    }

    /**
     * Builds eight entries where index 0 is the hint and index i is question i, the same indices
     * changeSecurityQuestion draws and questionPosition stores.
     */
    private fun setSpinner(spinner: Spinner?, editText: EditText) {
        val items = arrayOf(
            resources.getString(R.string.question0),
            resources.getString(R.string.question1),
            resources.getString(R.string.question2),
            resources.getString(R.string.question3),
            resources.getString(R.string.question4),
            resources.getString(R.string.question5),
            resources.getString(R.string.question6),
            resources.getString(R.string.question7)
        )
        val adapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(this@SecurityQuestionActivity, android.R.layout.simple_spinner_item, items) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getDropDownView(position, convertView, parent) as TextView
                    // The hint is drawn grey in the dropdown and real questions black, matching
                    // its disabled state in isEnabled.
                    if (position == 0) {
                        view.setTextColor(Color.GRAY)
                    } else {
                        view.setTextColor(Color.BLACK)
                    }
                    return view
                }

                // Every entry is counted: the hint at position 0 is shown but cannot be picked.
                override fun getCount(): Int {
                    return super.getCount()
                }

                // Disable the first item from Spinner
                // First item will be use for hint
                override fun isEnabled(position: Int): Boolean {
                    return position != 0
                }
            }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // With a null spinner the safe call skips this, and no adapter is set.
        spinner?.adapter = adapter

    }

    /**
     * Restores the running flag before the ad work, so that an interstitial loaded while paused
     * can be shown now. The native slot, any pending interstitial and the banner are refreshed on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        setBackground(false)

        checkNativeAd()
        resumeLoadInter()
        showAdaptiveAdmobBannerAd()
    }

    override fun onPause() {
        super.onPause()
        // Cleared here so interstitial callbacks that arrive while paused do nothing;
        // resumeLoadInter retries on return.
        isActivityRunning = false
        setBackground(true)
    }

    /**
     * If the shared clicked flag is set, it is reset and a fresh native ad is loaded behind the
     * shimmer, instead of reusing the cached ad.
     */
    private fun checkNativeAd() {

        if (AdmobNativeAd.adClicked) {
            AdmobNativeAd.adClicked = false
            questionBinding.adFrameLayoutQuestion.removeAllViews()
            questionBinding.shimmerLayoutQuestion.visibility = View.VISIBLE
            questionBinding.shimmerLayoutQuestion.startShimmerAnimation()
            loadNativeAdmob()

        } else {
            showNativeAd()
        }
    }

    /**
     * Hides the container, the frame and the shimmer with GONE, so the slot takes no space.
     */
    fun hideAdLayout() {
        questionBinding.adQuestionContainer.visibility = View.GONE
        questionBinding.adFrameLayoutQuestion.visibility = View.GONE
        questionBinding.shimmerLayoutQuestion.visibility = View.GONE
    }

    /**
     * The card appears only for users who have not purchased and when the native ad config is
     * "on". Both the whole card and its upgrade button log an event and call setPurchase.
     */
    private fun showPremiumCard() {
        if (!SharedPrefs(this).isPurchased) {
            if (SplashScreen.config.question_Native_Ad.value == "on") {
                val premiumView = layoutInflater.inflate(R.layout.large_premium_card, null)

                questionBinding.adQuestionContainer.visibility = View.VISIBLE
                questionBinding.shimmerLayoutQuestion.visibility = View.GONE
                questionBinding.adFrameLayoutQuestion.visibility = View.VISIBLE
                questionBinding.adFrameLayoutQuestion.removeAllViews()
                questionBinding.adFrameLayoutQuestion.addView(premiumView)
                premiumView.findViewById<ConstraintLayout>(R.id.constraintAll)
                    .setOnClickListener {
                        singleClick {
                            FirebaseEvents.logEvent(
                                "XL_7_Native_Premium_Card_Click",
                                mapOf("activity" to "SecurityQuestionActivity")
                            )
                            setPurchase(this)
                        }
                    }
                premiumView.findViewById<AppCompatButton>(R.id.btnUpgrade1)
                    .setOnClickListener {
                        singleClick {
                            FirebaseEvents.logEvent(
                                "XL_7_Native_Premium_Card_Click",
                                mapOf("activity" to "SecurityActivity")
                            )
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
     * With a cached ad, the ad is populated at once. Without one, a failed last load is retried
     * while the shared counter is 2 or less, and the counter is incremented after each retry. For
     * example, at a counter of 2 one more load is made and the counter becomes 3; after that the
     * premium card is shown. If the last load did not fail and the dashboard native ad is "off", a
     * load starts behind the shimmer without touching the counter.
     */
    private fun showNativeAd() {
        questionBinding.shimmerLayoutQuestion.visibility = View.GONE
        if (isNetworkAvailable(this) && verifyInstallerId(this)&& !SharedPrefs(this).isPurchased) {
            Log.e("nativeAd", "in Native Ad Function")
            val adView =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.question_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function ${SplashScreen.config.question_Native_Ad.value}")
                if (AdmobNativeAd.nativeAdLoaded == null) {

                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")

                    if (AdmobNativeAd.nativeFailed) {


                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter++
                        } else {
                            showPremiumCard()
                        }

                    } else {
                        if (SplashScreen.config.dashboard_Native_Ad.value == "off") {

                            questionBinding.adQuestionContainer.visibility = View.VISIBLE
                            questionBinding.adFrameLayoutQuestion.visibility = View.VISIBLE
                            questionBinding.shimmerLayoutQuestion.visibility = View.VISIBLE
                            questionBinding.shimmerLayoutQuestion.startShimmerAnimation()
                            loadNativeAdmob()

                        } else {


                            if (AdmobNativeAd.counter <= 2) {
                                loadNativeAdmob()
                                AdmobNativeAd.counter++
                            } else {
                                showPremiumCard()
                            }
                        }
                    }

                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    questionBinding.adQuestionContainer.visibility = View.VISIBLE
                    questionBinding.adFrameLayoutQuestion.visibility = View.VISIBLE
                    // Fills the freshly inflated view from the shared cached ad, then replaces
                    // whatever the frame held.
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                    questionBinding.adFrameLayoutQuestion.removeAllViews()
                    questionBinding.adFrameLayoutQuestion.addView(adView)
                }


            } else {
                showPremiumCard()
            }
        } else {
            showPremiumCard()
        }
    }

    /**
     * Uses the same gating as showNativeAd. The success callback reads the shared nativeAdLoaded
     * through !!, so it assumes the load stored the ad before calling back. The failure callback
     * shows the premium card instead.
     */
    private fun loadNativeAdmob() {
        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            val adView =
                layoutInflater.inflate(R.layout.admob_large_native_layout, null) as NativeAdView
            if (SplashScreen.config.question_Native_Ad.value == "on") {

                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    questionBinding.shimmerLayoutQuestion,
                    {
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView, 1)
                        questionBinding.adFrameLayoutQuestion.removeAllViews()
                        questionBinding.adFrameLayoutQuestion.addView(adView)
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

    /**
     * The shared showing flag is raised first. If the activity is paused, it stays raised and
     * isAdmobReady is unchanged until a later call.
     */
    private fun showInterAdmob() {
        InterstitialAdAdmob.interstitialShowing = true
        if (isActivityRunning) {
            // In the "" state this screen has no ad of its own to show, so the flag is cleared.
            when (isAdmobReady) {
                "" -> InterstitialAdAdmob.interstitialShowing = false

                "ready" -> {
                    // Once the show callback sets "alreadyShown", the next call, for example from
                    // resumeLoadInter, takes the branch that lowers the flag and dismisses the
                    // loading dialog.
                    InterstitialAdAdmob.showInterstitial(this) {
                        isAdmobReady = "alreadyShown"

                    }
                }

                "alreadyShown" -> {
                    InterstitialAdAdmob.interstitialShowing = false
                    // Dismisses only a dialog that is actually showing and still attached to a
                    // window.
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }

            }
        }
    }

    /**
     * Called from onCreate, where isActivityRunning is true. Every path that does not start a load
     * lowers the showing flag and dismisses the dialog it just opened.
     */
    private fun loadInterAd(parameterValue: String) {
        InterstitialAdAdmob.interstitialShowing = true
        loadingDialogInit(layoutInflater, this)
        loadingDialogExtension.show()
        if (isActivityRunning) {
            if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
                if (parameterValue == "on" ) {
                    // Receives the value isAdmobReady holds right now ("" at this point) as a
                    // String, so later changes to the field are not seen by the timer. Its
                    // callback lowers the flag and dismisses the dialog.
                    startCountdownTimer(isAdmobReady) {
                        InterstitialAdAdmob.interstitialShowing = false
                        if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                            loadingDialogExtension.dismiss()
                        }
                    }

                    FirebaseEvents.logEvent(
                        "XL7_Sec_InterRequest",
                        mapOf("activity" to "SecurityActivity")
                    )


                    // On success the state becomes "ready" and a show is tried immediately. On
                    // failure the event is logged, the flag is lowered, the dialog is dismissed,
                    // and startInApp is called with false.
                    InterstitialAdAdmob.loadAd(
                        this,
                        SplashScreen.config.admob_Inter_ID.value,
                        {
                            isAdmobReady = "ready"
                            showInterAdmob()
                        },
                        {
                            FirebaseEvents.logEvent(
                                "XL7_Sec_InterFailed",
                                mapOf("activity" to "SecurityActivity")
                            )
                            InterstitialAdAdmob.interstitialShowing = false
                            if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                                loadingDialogExtension.dismiss()
                            }
                            startInApp(this, false)
                        }
                    )

                } else {
                    InterstitialAdAdmob.interstitialShowing = false
                    if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                        loadingDialogExtension.dismiss()
                    }
                }
            } else {
                InterstitialAdAdmob.interstitialShowing = false
                if (loadingDialogExtension.isShowing && loadingDialogExtension.window != null) {
                    loadingDialogExtension.dismiss()
                }
            }
        }
    }

    /**
     * Runs showInterAdmob again only while the shared interstitial object exists. This shows an ad
     * that loaded while paused, or finishes cleanup after one was shown.
     */
    private fun resumeLoadInter() {
        if (InterstitialAdAdmob.interstitialAd != null) {
            showInterAdmob()
        }
    }

     /**
      * Uses INVISIBLE, so the banner's space stays reserved, unlike the GONE used by hideAdLayout.
      */
     fun hideAdaptiveBannerAdLayout() {
        questionBinding.adBannerFrameQuestion.visibility = View.INVISIBLE
    }

    /**
     * With no cached banner, logs a request and loads one into the frame, revealing it on success
     * and hiding it on failure. Otherwise the shared cached banner view is moved into this
     * screen's frame.
     */
    private fun showAdaptiveAdmobBannerAd() {

        if (isNetworkAvailable(this) && verifyInstallerId(this) && !SharedPrefs(this).isPurchased) {
            val bannerFrame = questionBinding.adBannerFrameQuestion
            if (SplashScreen.config.question_Banner_Ad.value == "on") {

                if (AdmobAdaptiveBannerAd.adaptiveBannerAd == null) {

                    FirebaseEvents.logEvent(
                        "XL7_BackG_AdpBanRequest",
                        mapOf("activity" to "SecurityQuestionActivity")
                    )
                    AdmobAdaptiveBannerAd().loadAdaptiveBannerAd(
                        this,
                        bannerFrame, {
                            bannerFrame.visibility = View.VISIBLE

                        },
                        {
                            FirebaseEvents.logEvent(
                                "XL7_BackG_AdpBanFailed",
                                mapOf("activity" to "SecurityQuestionActivity")
                            )
                            hideAdaptiveBannerAdLayout()

                        }
                    )
                } else {


                    // A view can have only one parent, and the cached banner may still sit in
                    // another screen's layout. It must be detached first, or addView would throw
                    // IllegalStateException.
                    val bannerParent = AdmobAdaptiveBannerAd.adaptiveBannerAd!!.parent
                    if (bannerParent != null) {
                        if (bannerParent is ViewGroup) {
                            bannerParent.removeView(AdmobAdaptiveBannerAd.adaptiveBannerAd!!)
                        }
                    }
                    // Clears the frame so the cached banner is its only child.
                    bannerFrame.removeAllViews()
                    bannerFrame.addView(
                        AdmobAdaptiveBannerAd.adaptiveBannerAd
                    )
                }
            } else {
                hideAdaptiveBannerAdLayout()
            }
        } else {
            hideAdaptiveBannerAdLayout()
        }
    }
}
