/*
 * The two outcomes this screen reports to its caller: plain success, or an OTP step carrying the
 * scheme.
 */
package com.garmetor.common.feature.auth.ui.screen.provider

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
interface ProviderResult {

    @Immutable
    data object Success : ProviderResult

    @Immutable
    data class OtpRequired(
        val scheme: OtpScheme,
    ) : ProviderResult
}
