/*
 * Fetches the Remote Config string stored under remoteTopic and falls back to a copy kept in
 * SharedPrefs when that string is blank or "{}". It saves the result back and passes it to a
 * callback after Gson parses it. Each call reconfigures the shared FirebaseRemoteConfig instance.
 */
package com.alrevex.x_raylocker.utils.firebase

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs

import java.util.concurrent.TimeUnit

class RemoteConfigData(private val remoteTopic: String) {


    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * 60 minutes gives 3600 seconds between real fetches, and the 7000 ms timeout becomes 7
     * seconds.
     */
    private val fetchIntervalSeconds = TimeUnit.SECONDS.convert(60, TimeUnit.MINUTES)
    private val timeOutMillis = 7000L


    private fun getInstance(): FirebaseRemoteConfig? {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchIntervalSeconds).setFetchTimeoutInSeconds(TimeUnit.MILLISECONDS.toSeconds(timeOutMillis)).build())
        remoteConfig?.setDefaultsAsync(mapOf(remoteTopic to Gson().toJson(Any())))
        return remoteConfig
    }


    private fun getRemoteConfig(context: Context): Any? {
        var data: String? = null
        val prefs = SharedPrefs(context)
        data = getInstance()?.getString(remoteTopic)
        if (data.isNullOrEmpty() || data == "{}") {
            data = prefs.getRemoteString()
        }
        prefs.setRemoteString(data)
        return Gson().fromJson(data, Any::class.java)
    }

    fun getRemoteConfig(
        context: Context,
        listener: (Any?) -> Unit
    ) {
        // The listener receives null when the fetch fails and otherwise receives the parsed value.
        getInstance()?.reset()
        getInstance()?.fetchAndActivate()?.addOnCompleteListener { it ->
            if (it.isSuccessful) listener(getRemoteConfig(context))
            else listener(null)
        }
    }

}
