/*
 * Sets up process-wide state when the application starts: light theme, a static reference to
 * itself, the Mobile Ads SDK, an app-open ad holder and Firebase Analytics for FirebaseEvents. The
 * companion object exposes these through static fields, so other classes can reach the
 * application, its context and the app-open ad without having them passed in.
 */
package com.alrevex.x_raylocker

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrevex.x_raylocker.ads.AppOpenClass
import com.alrevex.x_raylocker.utils.firebase.FirebaseEvents

    class MyApp : Application() {

        override fun onCreate() {
            super.onCreate()
            // Default to light mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // The companion's instance and appContext depend on this assignment, so they are
            // usable only after onCreate has begun.
            instance = this
            MobileAds.initialize(this)
            appOpenAd = AppOpenClass(this)
            appOpenAd!!.setAdShownStatus(true)
            // Firebase is initialized before FirebaseAnalytics.getInstance runs on the next line,
            // and that analytics object is what FirebaseEvents.logEvent later uses.
            FirebaseApp.initializeApp(this)
            FirebaseEvents.initialize(FirebaseAnalytics.getInstance(this))
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
        }

        companion object {
            lateinit var instance: MyApp
            var originalConfiguration: Configuration? = null
            var appOpenAd: AppOpenClass? = null

            val appContext: Context
                get() {
                    if (instance == null) {
                        instance = MyApp()
                    }
                    return instance
                }
        }
    }
