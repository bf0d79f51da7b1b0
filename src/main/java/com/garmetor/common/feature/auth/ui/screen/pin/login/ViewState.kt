/*
 * Holds the PIN login render state; while loginInProgress is true, the screen disables its action
 * buttons.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
    val currentCode: String = "",
    val loginInProgress: Boolean = false,
    val showFingerprintAuthAction: Boolean = false,
    val showPinError: Boolean = false
)
