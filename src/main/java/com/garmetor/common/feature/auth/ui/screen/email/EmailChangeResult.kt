/*
 * Lists the outcomes the change-email screen emits: Success carries the screen's OtpScheme, and
 * ResetSession follows a confirmed logout.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface EmailChangeResult {
    @Immutable
    data class Success(val scheme: OtpScheme) : EmailChangeResult

    @Immutable
    data object ResetSession : EmailChangeResult
}
