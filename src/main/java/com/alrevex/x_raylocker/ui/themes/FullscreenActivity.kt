/*
 * Shows one image full screen, either a lock-screen background or a wallpaper, and lets the user
 * confirm it. The mode comes from the companion string, which callers set before launching. In
 * "themes" mode the intent's integer picks one of four drawables, and confirming stores that
 * number through SharedPrefs. In "wallpaper" mode the image comes from
 * WallpaperAdapter.selectedImage, and confirming opens a bottom sheet that hands the bitmap to
 * WallpaperManager. Either path sets one shared flag and clears its counterpart in
 * BackgroundActivity. On each resume the ad area shows a cached native ad, loads a new one, or
 * falls back to a premium card.
 */
package com.alrevex.x_raylocker.ui.themes

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.AdmobNativeAd
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.databinding.ActivityFullscreenBinding
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.background.BackgroundActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperAdapter
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents
import com.alrevex.x_raylocker.utils.isNetworkAvailable
import com.alrevex.x_raylocker.utils.setPurchase
import com.alrevex.x_raylocker.utils.singleClick
import com.alrevex.x_raylocker.utils.verifyInstallerId

class FullscreenActivity : AppCompatActivity() {
    private lateinit var fullscreenBinding: ActivityFullscreenBinding

    companion object {
        /**
         * Read only in onCreate, so it must be assigned before the activity starts; any value
         * other than "themes" or "wallpaper", including the empty default, leaves the image and
         * the done button without content or listener.
         */
        var fullScreen : String = ""
        /**
         * Set to true after a wallpaper is applied and false after a background is chosen, always
         * as the opposite of BackgroundActivity.isBackgroundSet.
         */
        var isWallpaperSet  : Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the layout is laid out without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // A missing extra yields 0, which selectedBackground maps to the first background.
        val receivedInteger = intent.getIntExtra("INTEGER_KEY", 0)

        fullscreenBinding = ActivityFullscreenBinding.inflate(layoutInflater)
        setContentView(fullscreenBinding.root)

        fullscreenBinding.imgBack.setOnClickListener {
            singleClick {
                finish()
            }
        }

        // The title is set only in the two branches below, so an unmatched mode also leaves the
        // title text as the layout defines it.
        when (fullScreen) {
            "themes" -> {
                fullscreenBinding.txtScreen.text = resources.getString(R.string.backgrounds)
                forBackground(receivedInteger)
            }

            "wallpaper" -> {
                fullscreenBinding.txtScreen.text = resources.getString(R.string.wallpapers)
                forWallpaper()
            }
        }
    }

    /**
     * Maps 0 to 3 onto bg_1 to bg_4; any other value, for example -1 or 7, shows bg_1.
     */
    private fun selectedBackground(receivedInteger: Int): Int {
        return when (receivedInteger) {
            0 -> R.drawable.bg_1
            1 -> R.drawable.bg_2
            2 -> R.drawable.bg_3
            3 -> R.drawable.bg_4
            else -> R.drawable.bg_1
        }
    }

    // for background
    private fun forBackground(receivedInteger: Int) {

        val selected = selectedBackground(receivedInteger)
        fullscreenBinding.fullscreenImg.setImageResource(selected)

        fullscreenBinding.done.setOnClickListener {
            singleClick {
                FirebaseEvents.logEvent("XL_7_Inner_Theme_Set", mapOf("activity" to "FullScreenActivity"))
                // The raw integer is saved, not the drawable chosen above, so an input of 7 shows
                // bg_1 but stores 7.
                SharedPrefs(this).setBackgroundImageNo(receivedInteger)
                // The two flags are flipped as a pair so later screens can tell that a background,
                // not a wallpaper, was the last thing applied.
                BackgroundActivity.isBackgroundSet = true
                isWallpaperSet = false
                finish()
            }
        }
    }

    private fun forWallpaper(){
        fullscreenBinding.txtScreen.text = resources.getString(R.string.wallpapers)
        // WallpaperAdapter.selectedImage must be set before this activity starts in wallpaper
        // mode, or the non-null assertion throws.
        fullscreenBinding.fullscreenImg.setImageDrawable(WallpaperAdapter.selectedImage!!)
        fullscreenBinding.done.setOnClickListener {
            singleClick {
                val drawable = fullscreenBinding.fullscreenImg.drawable
                // The bitmap is taken from the drawable currently on screen, which must be a
                // BitmapDrawable for this cast to succeed.
                val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
                FirebaseEvents.logEvent("XL_7_Wallpaper_Set", mapOf("activity" to "FullscreenActivity"))
                setWallpaperAs(bitmap)
            }
        }
    }

    /**
     * Builds a bottom sheet from the shared permission-dialog layout, hides its three tick icons,
     * and wires three buttons that differ only in the WallpaperManager target flag. In setBitmap
     * the null crop hint means the whole bitmap is used, and true allows it to be backed up. Each
     * button tints itself blue and disables itself after one tap. It then updates both shared
     * flags and, 500 ms later, finishes the activity and dismisses the sheet.
     */
    fun setWallpaperAs(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        val bottomSheetDialog = BottomSheetDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.bottomsheet_permission_dialog, null)

        dialogView.findViewById<ImageView>(R.id.imgMain).setImageResource(R.drawable.set_wallpaper_icon)
        dialogView.findViewById<TextView>(R.id.descriptionTextView).text = resources.getString(R.string.set_wallpaper)
        dialogView.findViewById<ImageView>(R.id.tick1).visibility = View.GONE
        dialogView.findViewById<ImageView>(R.id.tick2).visibility = View.GONE
        dialogView.findViewById<ImageView>(R.id.tick3).visibility = View.GONE

        // Set button click listeners
        val as_home_button = dialogView.findViewById<AppCompatButton>(R.id.asHomeButton)
        as_home_button.text = resources.getString(R.string.asHomeButton)
        as_home_button.setOnClickListener {
            as_home_button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
            as_home_button.isEnabled = false
            as_home_button.isClickable = false
            // FLAG_SYSTEM targets only the home screen.
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            isWallpaperSet = true
            BackgroundActivity.isBackgroundSet = false
            // Handler() binds to the main looper here; finish runs before dismiss, both after the
            // 500 ms delay.
            Handler().postDelayed({
                finish()
                bottomSheetDialog.dismiss()
            }, 500L)
        }

        val as_lock_button = dialogView.findViewById<AppCompatButton>(R.id.asLockButton)
        as_lock_button.text = resources.getString(R.string.asLockButton)
        as_lock_button.setOnClickListener {
            as_lock_button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue)
            as_lock_button.isEnabled = false
            as_lock_button.isClickable = false
            // FLAG_LOCK targets only the lock screen.
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            isWallpaperSet = true
            BackgroundActivity.isBackgroundSet = false
            Handler().postDelayed({
                finish()
                bottomSheetDialog.dismiss()
            }, 500L)
        }

        val as_both_button = dialogView.findViewById<AppCompatButton>(R.id.asBothButton)
        as_both_button.text = "Both"
        as_both_button?.setOnClickListener {
            as_both_button.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.blue)
            as_both_button.isEnabled = false
            as_both_button.isClickable = false
            // Combining both flags applies the same bitmap to the home and lock screens in one
            // call.
            wallpaperManager.setBitmap(
                bitmap,
                null,
                true,
                WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM
            )
            isWallpaperSet = true
            BackgroundActivity.isBackgroundSet = false
            Handler().postDelayed({
                finish()
                bottomSheetDialog.dismiss()
            }, 500L)
        }
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
        // If the sheet is closed without pressing a button, neither flag changes and the activity
        // stays open.
        bottomSheetDialog.setCancelable(true)
    }


    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return, for example after an ad click has opened
        // another screen, so the ad area is refreshed each time.
        checkNativeAd()
    }

    /**
     * A click on the current ad marks it as used: the flag is reset, the frame is emptied and a
     * fresh load starts behind the shimmer. Otherwise showNativeAd decides whether to reuse a
     * cached ad, load one or fall back.
     */
    private fun checkNativeAd(){
        if (AdmobNativeAd.adClicked){
            AdmobNativeAd.adClicked = false
            fullscreenBinding.adFrameLayoutFullScreen.removeAllViews()
            fullscreenBinding.shimmerLayoutFullScreen.visibility  = View.VISIBLE
            fullscreenBinding.shimmerLayoutFullScreen.startShimmerAnimation()
            loadNativeAdmob()
        }else{
            showNativeAd()
        }
    }

    /**
     * Hides the container, frame and shimmer together, leaving no ad space at all.
     */
    fun hideAdLayout(){
        fullscreenBinding.adFullScreenContainer.visibility = View.GONE
        fullscreenBinding.adFrameLayoutFullScreen.visibility = View.GONE
        fullscreenBinding.shimmerLayoutFullScreen.visibility = View.GONE
    }

    private fun showPremiumCard(adView : View){
        // The premium card appears only for users who have not purchased and only while the
        // fullscreen ad switch is "on"; otherwise the whole ad area is hidden, so a fallback with
        // the switch off shows nothing.
        if (SharedPrefs(this).isPurchased == false && SplashScreen.config.fullscreen_Native_Ad.value == "on") {
            fullscreenBinding.adFullScreenContainer.visibility = View.VISIBLE
            fullscreenBinding.shimmerLayoutFullScreen.visibility = View.GONE
            fullscreenBinding.adFrameLayoutFullScreen.visibility = View.VISIBLE
            fullscreenBinding.adFrameLayoutFullScreen.removeAllViews()
            fullscreenBinding.adFrameLayoutFullScreen.addView(adView)
            // Both card layouts must contain constraintAll and btnUpgrade1; tapping either logs
            // the same event and calls setPurchase.
            val cardLayout = adView.findViewById<ConstraintLayout>(R.id.constraintAll)
            cardLayout.setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "FullScreenActivity"))
                    this.setPurchase()
                }
            }

            val premiumBtn = adView.findViewById<AppCompatButton>(R.id.btnUpgrade1)
            premiumBtn.setOnClickListener {
                singleClick {
                    FirebaseEvents.logEvent("XL_7_Native_Premium_Card_Click", mapOf("activity" to "FullScreenActivity"))
                    this.setPurchase()
                }

            }

        } else {
            hideAdLayout()
        }
    }


    private fun decidePremiumCard(){
        // The consent flag from SplashScreen only picks which card layout is inflated; both go
        // through the same showPremiumCard checks.
        if (SplashScreen.isUserConsent){
            val nativeView = layoutInflater.inflate(R.layout.consent_premium_card, null)
            showPremiumCard(nativeView)
        }else{
            val nativeView = layoutInflater.inflate(R.layout.no_consent_premium_card, null)
            showPremiumCard(nativeView)
        }
    }

    /**
     * Gated on network, installer check and no purchase, then on the fullscreen switch. A cached
     * ad is shown directly. With no cached ad, AdmobNativeAd.counter limits retries: with counter
     * 2 a load is attempted and counter becomes 3, and on the next resume the premium card is
     * shown instead.
     */
    private fun showNativeAd() {
        fullscreenBinding.shimmerLayoutFullScreen.visibility = View.GONE
        if (this.isNetworkAvailable() && this.verifyInstallerId() && SharedPrefs(this).isPurchased == false) {
            Log.e("nativeAd", "in Native Ad Function")

            val adView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView

            if (SplashScreen.config.fullscreen_Native_Ad.value == "on") {
                Log.e("nativeAd", "admob ad function ${SplashScreen.config.fullscreen_Native_Ad.value}")
                if (AdmobNativeAd.nativeAdLoaded == null) {
                    Log.e("nativeAd", "admob ad = null")
                    Log.e("secondActivityAd", "load ad  = null in if")
                    if (AdmobNativeAd.nativeFailed){
                        Log.e("nativeAd", "counter = ${AdmobNativeAd.counter}")
                        if (AdmobNativeAd.counter <= 2) {
                            loadNativeAdmob()
                            AdmobNativeAd.counter +=1
                        }else{
                            decidePremiumCard()
                        }
                    }else if (SplashScreen.config.dashboard_Native_Ad.value == "off"){
                        fullscreenBinding.adFullScreenContainer.visibility = View.VISIBLE
                        fullscreenBinding.adFrameLayoutFullScreen.visibility = View.VISIBLE
                        fullscreenBinding.shimmerLayoutFullScreen.visibility = View.VISIBLE
                        fullscreenBinding.shimmerLayoutFullScreen.startShimmerAnimation()
                        loadNativeAdmob()
                    }else if (AdmobNativeAd.counter <= 2){
                        loadNativeAdmob()
                        AdmobNativeAd.counter +=1
                    }else {
                        decidePremiumCard()
                    }

                } else {
                    Log.e("nativeAd", "admob ad != null populate function")
                    Log.e("secondActivityAd", "load ad  != null in else")
                    fullscreenBinding.adFullScreenContainer.visibility = View.VISIBLE
                    fullscreenBinding.adFrameLayoutFullScreen.visibility = View.VISIBLE
                    // The cached ad is populated into a newly inflated view and the frame's
                    // previous content is replaced; the cached ad itself is kept.
                    AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, adView , 0)
                    fullscreenBinding.adFrameLayoutFullScreen.removeAllViews()
                    fullscreenBinding.adFrameLayoutFullScreen.addView(adView)
                }
            }else{
                decidePremiumCard()
            }
        }else{
            decidePremiumCard()
        }

    }


    /**
     * Uses the same gate as showNativeAd and passes the shimmer layout to loadNativeAd. The
     * success callback reads AdmobNativeAd.nativeAdLoaded, so loadNativeAd must have stored the ad
     * before calling it. The failure callback falls back to the premium card.
     */
    private fun loadNativeAdmob(){
        if (this.isNetworkAvailable() && this.verifyInstallerId() && SharedPrefs(this).isPurchased == false) {
            val nativeView =
                layoutInflater.inflate(R.layout.admob_small_native_layout, null) as NativeAdView

            if (SplashScreen.config.fullscreen_Native_Ad.value == "on") {
                AdmobNativeAd().loadNativeAd(
                    this,
                    SplashScreen.config.admob_Native_ID.value,
                    0,
                    fullscreenBinding.shimmerLayoutFullScreen,
                    {
                        // The view inflated before the load is filled only once the ad arrives,
                        // then swapped into the emptied frame.
                        AdmobNativeAd().populateNativeAd(AdmobNativeAd.nativeAdLoaded!!, nativeView , 0 )
                        fullscreenBinding.adFrameLayoutFullScreen.removeAllViews()
                        fullscreenBinding.adFrameLayoutFullScreen.addView(nativeView)
                    }, { decidePremiumCard() })
            }else{
                decidePremiumCard()
            }
        }else{
            decidePremiumCard()
        }

    }

}
