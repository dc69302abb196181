package com.alrevex.x_raylocker.ui.biometricAuth

import android.content.Context
import androidx.biometric.BiometricManager

object BiometricUtils {

    /**
     * True only when the device has biometric hardware with at least one biometric enrolled.
     */
    fun isBiometricReady(context: Context): Boolean =
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
}
