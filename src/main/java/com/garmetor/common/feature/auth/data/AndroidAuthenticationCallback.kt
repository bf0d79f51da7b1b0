/*
 * Turns BiometricPrompt's callback methods into three hot shared flows, so coroutine code can
 * collect denials, dismissals and successful results instead of implementing the callback itself.
 * Each error is first sorted into a denial kind and then followed by a dismiss signal, while a
 * success emits only the result. The flows keep no replay, so only collectors already active see
 * an event.
 */
package com.garmetor.common.feature.auth.data

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class AndroidAuthenticationCallback : BiometricPrompt.AuthenticationCallback() {
    /**
     * The extra buffer of 3 lets tryEmit succeed from these non-suspending callbacks while
     * collectors lag; once it is full, tryEmit returns false and that event is lost.
     */
    private val denialsFlow = MutableSharedFlow<BiometricPromptDenial>(extraBufferCapacity = 3)
    private val dismissesFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 3)
    private val successResultsFlow =
        MutableSharedFlow<BiometricPrompt.AuthenticationResult>(
            extraBufferCapacity = 3,
        )
    val denials: Flow<BiometricPromptDenial> = denialsFlow
    val dismisses: Flow<Unit> = dismissesFlow
    val successResults: Flow<BiometricPrompt.AuthenticationResult> = successResultsFlow

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.e("biometric authentication error, errorCode=$errorCode, errString: $errString")
        // For example, ERROR_NEGATIVE_BUTTON maps to UserCancel, and any code other than lockout,
        // user cancel or negative button becomes HardwareAccess carrying the error text.
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            denialsFlow.tryEmit(BiometricPromptDenial.Lockout)
        } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
        ) {
            denialsFlow.tryEmit(BiometricPromptDenial.UserCancel)
        } else {
            denialsFlow.tryEmit(
                BiometricPromptDenial.HardwareAccess(
                    errString.toString(),
                ),
            )
        }
        // A dismiss follows every error kind, after its denial, whereas a success emits no
        // dismiss.
        dismissesFlow.tryEmit(Unit)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Timber.d("biometric authentication success")
        successResultsFlow.tryEmit(result)
    }
}
