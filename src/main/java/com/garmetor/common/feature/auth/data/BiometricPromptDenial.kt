/*
 * Lists the ways a biometric prompt can be refused; only the hardware case carries a message.
 */
package com.garmetor.common.feature.auth.data

sealed class BiometricPromptDenial {
    data object Lockout : BiometricPromptDenial()

    data object UserCancel : BiometricPromptDenial()

    data class HardwareAccess(val message: String) : BiometricPromptDenial()
}
