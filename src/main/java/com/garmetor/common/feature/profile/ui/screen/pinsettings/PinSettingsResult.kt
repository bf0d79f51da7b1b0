/*
 * Declares the outcomes the PIN settings screen can report: changing the PIN, or disabling
 * biometrics with a success callback.
 */
package com.garmetor.common.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Immutable

@Immutable
sealed interface PinSettingsResult {

    @Immutable
    data object ChangePinCode: PinSettingsResult

    @Immutable
    data class DisableBiometrics(val onSuccess: () -> Unit) : PinSettingsResult
}
