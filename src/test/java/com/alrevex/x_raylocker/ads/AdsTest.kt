/*
 * Drives the app with every ad flag in the stored remote config set to on and checks what each
 * screen does when no ad arrives. Each test goes from splash to dashboard to themes through Steps,
 * which writes the stored config before the splash reads it. The install source set on the package
 * manager decides whether ad requests are made at all, and the stored purchase flag turns them off
 * again. Steps.reset runs around each test, so static flags such as SplashScreen.isUserConsent and
 * AdmobNativeAd.nativeFailed do not carry over from one test to the next.
 */
package com.alrevex.x_raylocker.ads

import android.view.View
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.inapp.InAppActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.ThemesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 22: with every ad switched on, the ads run through the stand-ins and fall back. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test because the shared sandbox keeps the app's static
     * state, so a test that fails midway still leaves that state reset for the next one.
     */
    @Before @After
    fun reset() = Steps.reset()

    /** The stored copy of the remote config, which the app falls back to. */
    private val adsOn = run {
        // Each flag name becomes an entry with value "on", and each unit name becomes an entry
        // whose value is "unit-" plus its own name, e.g.
        // "admob_Inter_ID":{"value":"unit-admob_Inter_ID"}. The twelve entries are joined with
        // commas inside braces to form one JSON object.
        val on = listOf("splash_Native_Ad", "splash_Inter_Ad", "admob_AppOpen_Ad", "themes_Native_Ad", "themes_Banner_Ad", "themes_Inter_Ad")
        val ids = listOf("admob_Splash_Native_ID", "admob_Splash_Inter_ID", "admob_AppOpen_ID", "admob_Native_ID", "admob_Banner_ID", "admob_Inter_ID")
        (on.map { "\"$it\":{\"value\":\"on\"}" } + ids.map { "\"$it\":{\"value\":\"unit-$it\"}" }).joinToString(",", "{", "}")
    }

    /**
     * Each call rebuilds the whole chain, so calling it twice in one test runs a second splash
     * with the same stored config.
     */
    private fun themes(): ActivityController<ThemesActivity> {
        val dashboard = Steps.dashboard(adsOn)
        tap(dashboard.get().findViewById(R.id.themes_constraint))
        return Steps.open(dashboard)
    }

    @Test
    fun everyFailedAdFallsBackToThePremiumCardOrTheNextScreen() {
        // Marks the app as installed from the Play store, the case in which the app asks for ads.
        // Without this, the ad code is skipped, as the last test shows.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val themes = themes() // the splash's consent, native, interstitial and app-open loads all failed
        assertTrue(SplashScreen.isUserConsent)
        val screen = themes.get().themesBinding
        // Themes opened the in-app screen by itself, which is the next-screen fallback once its
        // interstitial had nothing to show.
        assertEquals(InAppActivity::class.java.name, shadowOf(themes.get()).nextStartedActivity?.component?.className)
        assertEquals(View.VISIBLE, screen.adThemesContainer.visibility)
        // btnUpgrade1 belongs to the premium card that fills the ad frame in place of the failed
        // native ad.
        val upgrade = screen.adFrameLayoutThemes.findViewById<View>(R.id.btnUpgrade1)
        assertNotNull(upgrade)
        // INVISIBLE rather than GONE, so the banner frame still keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.adBannerFrameThemes.visibility)
        tap(upgrade)
        // The card's button goes to billing, which in this build has no store and reports the
        // purchase as cancelled.
        assertEquals("Purchase has been cancelled No store in this build.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun consentWithNoStoredTcfStringCountsAsRefused() {
        // With nothing stored under the consent keys, decoding yields false, so the user counts as
        // not having consented.
        assertFalse(CmpClass(Steps.launch().get()).decodeTCFString())
    }

    @Test
    fun aNonPlayInstallOrAPurchaseSkipsTheAdRequests() {
        // Not installed from Play: nothing is asked of the ad stand-ins, the unpaid user still gets the card.
        var themes = themes().get()
        // Null here: nothing was started from themes, unlike the Play-installed case, where the
        // failed interstitial led to InAppActivity.
        assertNull(shadowOf(themes).nextStartedActivity)
        // Stays false because no native request was made that could fail.
        assertFalse(AdmobNativeAd.nativeFailed)
        assertNotNull(themes.themesBinding.adFrameLayoutThemes.findViewById(R.id.btnUpgrade1))
        // Installed from Play but paid: no requests and no card.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        // Set before the second launch so that the new splash reads it.
        SharedPrefs(app).setIsPurchased(true)
        themes = themes().get()
        assertNull(shadowOf(themes).nextStartedActivity)
        assertFalse(AdmobNativeAd.nativeFailed)
        // GONE because a paying user gets no premium card, so the container takes up no space.
        assertEquals(View.GONE, themes.themesBinding.adThemesContainer.visibility)
        assertEquals(View.INVISIBLE, themes.themesBinding.adBannerFrameThemes.visibility)
    }
}
