/*
 * Callback contract for authentication results: success from the legacy fingerprint path or from
 * BiometricPrompt, and errors as a code plus message.
 */
package com.alrevex.x_raylocker.ui.biometricAuth

import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

interface BiometricAuthListener {
    fun onFingerprintAuthenticateSuccessBelow(result: FingerprintManagerCompat.AuthenticationResult)
    fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult)
    fun onBiometricAuthenticateError(error: Int, errMsg: String)
}
