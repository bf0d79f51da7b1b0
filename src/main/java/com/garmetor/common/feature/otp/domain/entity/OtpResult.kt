/*
 * Models each outcome an OTP check can produce as a closed hierarchy, grouped by the flow that
 * requested the code. Nested sealed interfaces let a `when` over one flow's results be exhaustive.
 * Data objects signal an outcome with no payload, while data classes carry ids, tokens, secrets
 * and next-step values onward.
 */
package com.garmetor.common.feature.otp.domain.entity

import com.garmetor.core.domain.entity.AccessToken

sealed interface OtpResult {
    sealed interface AccountWithdrawal : OtpResult {
        data class Success(val transactionId: String) : AccountWithdrawal
        data class NextStep(val next: String) : AccountWithdrawal
    }

    sealed interface Authentication : OtpResult {
        data object Verification : Authentication
        data object Toggle : Authentication
        data object FinancialAltAuth : Authentication
        /**
         * Confirmation is nested inside Authentication, so an exhaustive `when` over
         * Authentication must also cover GoogleAuthenticator.
         */
        sealed interface Confirmation : Authentication {
            data class GoogleAuthenticator(
                val key: String,
                val qr: String,
            ) : Confirmation
        }
    }

    data object PasswordRecovery : OtpResult
    data object ChangingUserData : OtpResult
    data object EmailVerification : OtpResult

    sealed interface ProfileVerification : OtpResult {
        data object Email : ProfileVerification
        data object Phone : ProfileVerification
    }

    sealed interface Registration : OtpResult {
        data object UserExists : Registration

        /**
         * token is nullable, so a successful registration may carry no access token and callers
         * must handle null.
         */
        data class Success(
            val id: Long,
            val token: AccessToken?,
            val expiresAt: String,
            val secret: String,
            val nextStep: String,
            val isLongRegistration: Boolean,
            val openGoogle2f: Boolean,
        ) : Registration
    }

    /**
     * currentStep and totalSteps may be null while registrationSteps is always a list, so progress
     * counts can be missing even when steps are listed.
     */
    data class PhoneVerification(
        val nextStep: String,
        val currentStep: Int?,
        val totalSteps: Int?,
        val registrationSteps: List<String>,
    ) : OtpResult

    data class PasswordChanging(
        val id: Long,
        val token: AccessToken?,
        val expiresAt: String,
        val secret: String,
    ) : OtpResult

    /**
     * Login has the same fields as PasswordChanging plus openGoogle2f.
     */
    data class Login(
        val id: Long,
        val token: AccessToken?,
        val expiresAt: String,
        val secret: String,
        val openGoogle2f: Boolean,
    ) : OtpResult
}
