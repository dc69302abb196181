package com.alrevex.x_raylocker.utils.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One analytics instance for the whole app, set from MyApp; events logged before that are dropped.
 */
object FirebaseEvents {
    /**
     * Null until initialize runs. logEvent reaches it only through ?., so an early call builds the
     * bundle and drops it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * A later call replaces the instance, and nothing sets it back to null.
     */
    fun initialize(analytics: FirebaseAnalytics) {
        firebaseAnalytics = analytics
    }

    // Each map entry becomes one string parameter of the event.
    fun logEvent(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }
}
