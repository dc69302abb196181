/*
 * Runs the Google UMP consent flow for an activity and reports the outcome through
 * SplashScreen.consentListener. initializeCMP must run first, because it sets consentInformation,
 * which every other method reads. A successful update goes to loadUMPForm if a form is available,
 * or straight to checkConsentStatus if not. checkConsentStatus passes the decoded TCF result when
 * consent is OBTAINED and true when it is NOT_REQUIRED; for any other status the listener is not
 * called.
 */
package com.alrevex.x_raylocker.ads

import android.app.Activity
import android.preference.PreferenceManager
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.iabtcf.decoder.TCString
import com.alrevex.x_raylocker.ui.splash.SplashScreen

class CmpClass(val activity: Activity) {
    var TAG = "umpConsent"

    /**
     * lateinit, so calling loadUMPForm, checkConsentStatus or decodeTCFString before initializeCMP
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var consentInformation: ConsentInformation

    fun initializeCMP() {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .addTestDeviceHashedId("054E24790A3E3BCCF78F5AF9E11314F8")
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        // Both callbacks run asynchronously. On failure the error is only logged and the listener
        // is never invoked.
        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadUMPForm()
                } else {
                    checkConsentStatus()

                }

            },
            {
                Log.e(TAG, "form load error " + it.message)
            }
        )
    }


    fun loadUMPForm() {
        // While the status stays REQUIRED, each dismissal loads and shows the form again. The loop
        // ends only once the status changes, which then reaches checkConsentStatus.
        UserMessagingPlatform.loadConsentForm(activity,
            { consentForm ->
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    // Reload after dismissal so the status is checked again
                    consentForm.show(activity) {
                        loadUMPForm()

                    }
                } else {
                    checkConsentStatus()

                }

            },
            {
                Log.e(TAG, "form load error " + it.message)

            }
        )
    }

    fun checkConsentStatus() {
        Log.e(TAG, "status ${consentInformation.consentStatus}")
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            Log.e(TAG, "ump consent obtained ")
            // consentListener is nullable, so if no listener is set the result is dropped.
            SplashScreen.consentListener?.let { it(decodeTCFString()) }
        } else if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            Log.e(TAG, "ump consent not required")
            SplashScreen.consentListener?.let { it(true) }
        }

    }

    // Treats the stored TCF string as consent if any special feature or vendor consent is set
    fun decodeTCFString():Boolean {
        // With no stored TCF string there is nothing to decode, and no consent was recorded.
        val tcString: String = PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("IABTCF_TCString", null) ?: return false
        val decodedTCString = TCString.decode(tcString)
        // Either set being non-empty counts as consent. For example, one vendor consent with no
        // special feature opt-ins returns true.
        if (decodedTCString.specialFeatureOptIns.isEmpty() && decodedTCString.vendorConsent.isEmpty()) {
            Log.e(TAG, "ump no consent")
            return false
        } else {
            Log.e(TAG, "ump consent")
            return true

        }
    }
}
