/*
 * Shared top-level helpers for the app's screens: click debouncing, connectivity and installer
 * checks, switch tinting, the wallpaper feed fetch, link and store launching, rating handling,
 * keyboard hiding, vibration, background selection, an ad wait timer and navigation between
 * activities. Several helpers read or write global state, such as mLastClickTime,
 * jsonFetchingError, SplashScreen.wallpaperList, InAppActivity.toDashboard and
 * SplashScreen.callOnFinish, so their effects reach other screens. Most extension functions also
 * get a plain wrapper taking the Context as an argument.
 */
package com.alrevex.x_raylocker.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.SystemClock
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.ads.InterstitialAdAdmob
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperModel

import org.json.JSONArray

// Define a global variable to keep track of the last click time
var mLastClickTime: Long = 0

var requestingScreen = String()
/**
 * Runs the listener only if at least 1500 ms have passed since the last accepted click, counted
 * across every caller because mLastClickTime is global. Example: accepted at 10000, a tap at 11000
 * is dropped (1000 < 1500), a tap at 11600 runs. Dropped taps leave the timestamp unchanged.
 */
fun singleClick(listener: () -> Unit) {
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1500L) {
        return
    }
    mLastClickTime = SystemClock.elapsedRealtime()

    // Invoke the provided listener if the click is valid
    listener.invoke()
}

/**
 * Returns true only for a cellular, Wi-Fi or Ethernet transport on API 29 and above, so a network
 * with only another transport counts as offline. A null context returns false.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
    } else {
        // Below API 29 the deprecated activeNetworkInfo decides, and any connected network counts.
        @Suppress("DEPRECATION")
        run {
            val netInfo = connectivityManager.activeNetworkInfo
            if (netInfo != null && netInfo.isConnected) {
                return true
            }
        }
    }
    return false
}
/**
 * The JVM name keeps this extension apart from the function above, since both compile to a static
 * method taking one Context.
 */
@JvmName("isNetworkAvailableOf") fun Context.isNetworkAvailable() = isNetworkAvailable(this)

/**
 * Any Throwable from the package manager is swallowed, so a failed lookup gives null, the same as
 * an unknown installer.
 */
fun Context.getInstallerPackageName(): String? {
    var name: String? = null
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val source_Info = this.packageManager.getInstallSourceInfo(
                this.packageName
            )
            name = source_Info.installingPackageName
        } else {
            @Suppress("DEPRECATION")
            name = this.packageManager.getInstallerPackageName(this.packageName)
        }
    } catch (e: Throwable) {
    }
    return name
}

fun Context.verifyInstallerId(): Boolean {
    // A list with valid installers package name
    val validInstallers: List<String> = listOf("com.android.vending", "com.google.android.feedback")
    // A null installer name gives false before the list is checked.
    return getInstallerPackageName() != null && validInstallers.contains(getInstallerPackageName())
}
@JvmName("verifyInstallerIdOf") fun verifyInstallerId(context: Context) = context.verifyInstallerId()

/**
 * Sets the checked state and tints to match: the track stays white in both states, and the thumb
 * is blue when checked and grey when not.
 */
fun Context.switchColor(checked: Boolean, enableBtn: SwitchCompat) {
    enableBtn.isChecked = checked
    if (checked) {
        enableBtn.trackTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        enableBtn.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue))
    } else {
        enableBtn.trackTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        enableBtn.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey))
    }
}
@JvmName("switchColorOf") fun switchColor(context: Context, checked: Boolean, enableBtn: SwitchCompat) = context.switchColor(checked, enableBtn)

var jsonFetchingError = false
// One request queue serves every fetch, so its dispatcher threads are started only once.
private var wallpaperRequestQueue: RequestQueue? = null
/**
 * Starts an asynchronous GET of the wallpaper JSON array and returns at once. Volley delivers
 * success or failure later, so callers must read SplashScreen.wallpaperList and jsonFetchingError
 * only after the response arrives.
 */
fun Context.fetchImagesWithVolley() {
    Log.e("onScreen", "wallpaperActivity-fetchImagesWithVolley")
    // Clearing the flag here lets a retry report success even after an earlier failure.
    jsonFetchingError = false // Reset the error flag at the beginning of each fetch attempt
    // The wallpaper.feed.url system property points the fetch at another feed, such as a local one.
    val url = System.getProperty("wallpaper.feed.url", "https://wallpapers.example/xray_lock/xray_lock_wallpapers.json")
    val jsonArrayRequest = JsonArrayRequest(
        Request.Method.GET, url, null,
        { response: JSONArray ->
            jsonFetchingError = false
            Log.e("onScreen", "response success")
            // Gson maps the array to WallpaperModel objects, and the result replaces the global
            // list as a whole.
            val gson = Gson()
            SplashScreen.wallpaperList =
                gson.fromJson(response.toString(), Array<WallpaperModel>::class.java).toList()

        },
        { error: VolleyError ->
            Log.e("VolleyError", "Error occurred: $error")
            Log.e("onScreen", "Error occurred: $error")
            // Only the error path sets this flag, and the list keeps whatever it held before.
            jsonFetchingError = true
        })
    (wallpaperRequestQueue ?: Volley.newRequestQueue(this).also { wallpaperRequestQueue = it }).add(jsonArrayRequest)
}
@JvmName("fetchImagesWithVolleyOf") fun fetchImagesWithVolley(context: Context) = context.fetchImagesWithVolley()

fun openLink(context: Context, link: String) {
    val uri =try {
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            Uri.parse("http://$link")
        } else {
            Uri.parse(link)
        }
    } catch (e: Exception) {
        Toast.makeText(context, "Invalid link", Toast.LENGTH_SHORT).show()
        return
    }

    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(context, "No browser found", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A rating of 0 only shows a prompt. A rating of 4 or more opens the store page and then calls the
 * listener. Any other rating shows a message and calls the listener. The receiver must be an
 * Activity, or the cast in the store branch fails.
 */
fun Context.rateClicked(rateStars: RatingBar, listener: () -> Unit) {
    if (rateStars.rating == 0f) {
        Toast.makeText(this, resources.getString(R.string.fill_stars), Toast.LENGTH_SHORT).show()
    } else if (rateStars.rating >= 4f || rateStars.rating == 5f) {
        launchMarket(this as Activity, this)
        listener()
    } else {
        Toast.makeText(this, resources.getString(R.string.rating_stars), Toast.LENGTH_SHORT).show()
        listener()
    }
}
@JvmName("rateClickedOf") fun rateClicked(context: Context, rateStars: RatingBar, listener: () -> Unit) = context.rateClicked(rateStars, listener)

/**
 * The store intent starts from the given activity; if no app can open it, a long toast is shown
 * instead.
 */
fun Context.launchMarket(activity: Activity, context: Context) {
    val uri: Uri =
        Uri.parse("https://play.google.com/store/apps/details?id=com.alrevex.zip.screen.lock.app.lock.fingerprint.pattern.wallpapers.themes")
    val goMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        activity.startActivity(goMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            resources.getString(R.string.not_found),
            Toast.LENGTH_LONG
        ).show()
    }
}


/**
 * Maps numbers 1 to 8 to the matching question strings, and any other number returns the literal
 * text "invalid option" rather than throwing.
 */
fun Context.userSelectedQuestion(number: Int): String {
    return when (number) {
        1 -> resources.getString(R.string.question1)
        2 -> resources.getString(R.string.question2)
        3 -> resources.getString(R.string.question3)
        4 -> resources.getString(R.string.question4)
        5 -> resources.getString(R.string.question5)
        6 -> resources.getString(R.string.question6)
        7 -> resources.getString(R.string.question7)
        8 -> resources.getString(R.string.question8)
        else -> {
            "invalid option"
        }
    }
}
@JvmName("userSelectedQuestionOf") fun userSelectedQuestion(context: Context, number: Int) = context.userSelectedQuestion(number)

/**
 * Uses the view's window token, so the view must be attached to a window for the keyboard to
 * close.
 */
fun hideSoftKeyboard(context: Context, view: View) {
        val inputMethodManager =context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Vibrates once for 500 ms through the single-duration Vibrator call.
 */
fun Context.vibrate() {
    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Get instance of Vibrator from current Context
    vibrator.vibrate(500)
}
@JvmName("vibrateOf") fun vibrate(context: Context) = context.vibrate()

/**
 * Maps the stored background index 0 to 3 onto four drawables, and any other value falls back to
 * the first: an index of 5 gives xray_bg1.
 */
fun Context.getXrayBackground(): Int {
    val bgNumber = SharedPrefs(this).backgroundImageNo
    val drawable = when (bgNumber) {
        0 -> R.drawable.xray_bg1
        1 -> R.drawable.xray_bg2
        2 -> R.drawable.xray_bg3
        3 -> R.drawable.xray_bg4
        else -> R.drawable.xray_bg1
    }
    return drawable
}

/**
 * Waits up to 8 seconds, checking about every second whether an interstitial ad has loaded.
 * Cancelling on the first tick that finds one means onFinish, and so failListener, runs only when
 * no ad appeared in time.
 */
fun startCountdownTimer(isAdmobReady: String, failListener: () -> Unit) {
    val countDownTimer: CountDownTimer = object : CountDownTimer(8000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val admobReady: Boolean = InterstitialAdAdmob.interstitialAd != null
            if (admobReady) {
                cancel()
            }
        }

        override fun onFinish() {
            failListener.invoke()
        }
    }
    countDownTimer.start()
}

fun Context.startInApp(returnToDashboard: Boolean) {
    // The static flag is set before the activity starts so that InAppActivity can read it once it
    // opens.
    InAppActivity.toDashboard = returnToDashboard
    startActivity(Intent(this, InAppActivity::class.java))
}
@JvmName("startInAppOf") fun startInApp(context: Context, returnToDashboard: Boolean) = context.startInApp(returnToDashboard)

/**
 * Calls the registered purchase listener if one exists, or else shows a short toast.
 */
fun Context.setPurchase() {
    if (Billing.purchaseListener != null) {
        Billing.purchaseListener?.invoke()
    }else{
        Toast.makeText(this,"purchase is null",Toast.LENGTH_SHORT).show()
    }
}
@JvmName("setPurchaseOf") fun setPurchase(context: Context) = context.setPurchase()

/**
 * The flag is one-shot: it is cleared before MainActivity starts, so the next call finishes the
 * activity instead. In the first branch the current activity is not finished.
 */
fun Activity.determineCallingActivity() {
    if (SplashScreen.callOnFinish) {
        SplashScreen.callOnFinish = false
        startActivity(Intent(this, MainActivity::class.java))
    } else {
        finish()
    }
}
@JvmName("determineCallingActivityOf") fun determineCallingActivity(activity: Activity) = activity.determineCallingActivity()
