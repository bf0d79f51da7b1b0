/*
 * Either Confirm, carrying an OtpScheme.UserDataChanging, or Cancel with no data; being sealed, a
 * when over it can be exhaustive.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface CredentialsConfirmationResult {

    @Immutable
    data class Confirm(val scheme: OtpScheme.UserDataChanging) : CredentialsConfirmationResult

    data object Cancel : CredentialsConfirmationResult
}
