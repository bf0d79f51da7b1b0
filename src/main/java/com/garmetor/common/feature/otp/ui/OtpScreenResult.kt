package com.garmetor.common.feature.otp.ui

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

/**
 * Represents the result of an OTP (One-Time Password) screen interaction.
 *
 * This sealed interface defines the different outcomes that can occur during
 * the OTP authentication process, providing a type-safe way to handle various
 * screen results throughout the application flow.
 *
 */
@Immutable
public sealed interface OtpScreenResult {

    /**
     * Indicates that the OTP process completed successfully.
     *
     * @property scheme The OTP scheme used for authentication
     * @property result The OTP result
     */
    @Immutable
    public data class Success(
        val scheme: OtpScheme,
        val result: OtpResult,
    ) : OtpScreenResult

    /**
     * Indicates that the OTP step was skipped.
     *
     * @property scheme The OTP scheme that was skipped
     * @property result The OTP result
     */
    @Immutable
    public data class Skip(
        val scheme: OtpScheme,
        val result: OtpResult,
    ) : OtpScreenResult

    /**
     * Unlike Success and Skip, this and the outcomes below carry only the scheme, so no OtpResult
     * reaches the receiver.
     */
    @Immutable
    public data class Dismissed(
        val scheme: OtpScheme,
    ) : OtpScreenResult

    /**
     * A distinct type from Dismissed, so an exhaustive when over OtpScreenResult must give it its
     * own branch.
     */
    @Immutable
    public data class DismissedFromError(
        val scheme: OtpScheme,
    ) : OtpScreenResult

    @Immutable
    public data class NextStep(
        val scheme: OtpScheme,
    ) : OtpScreenResult

    @Immutable
    public data class SupportRequested(
        val scheme: OtpScheme,
    ) : OtpScreenResult

    /**
     * Equality compares only scheme, so instances with equal schemes are equal.
     */
    @Immutable
    public data class ChangeCredentials(
        val scheme: OtpScheme
    ) : OtpScreenResult

}
