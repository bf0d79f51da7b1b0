package com.garmetor.common.feature.otp.data

import com.garmetor.common.data.mappers.mapEuCountriesNotAvailableError
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.data.secureHashOf
import com.garmetor.core.domain.entity.ApiError

/**
 * Sends the code to the endpoint that matches the scheme and maps the reply to an OtpResult. Only
 * ApiError is caught here, and it is rethrown. Any other exception reaches the caller unchanged.
 */
internal suspend fun OtpDataRepository.submitOtpResult(
    scheme: OtpScheme,
    code: OtpCode,
): OtpResult = try {
    // This when is an expression with no else branch, so every OtpScheme subtype needs a branch
    // here or the code will not compile. The first matching is-branch wins, so a subtype listed
    // after its supertype's branch would never reach its own branch.
    when (scheme) {

        is OtpScheme.Registration.Email -> {
            submitRegistrationEmailOtp(code, scheme)
        }

        is OtpScheme.Registration.Sms -> {
            // Registration SMS sends only the code, with no key or hash.
            val response = authorizedApi.submitRegistrationSmsOtp(otp = code.value)
            response.toDomainModel()
        }

        is OtpScheme.ProfileVerification.Email -> {
            // The hash is taken over the string form of the key's value and sent together with the
            // raw key. Both come from the same scheme.key.
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                key = scheme.key,
                secureHash = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toProfileEmailVerificationDomainModel()
        }

        is OtpScheme.ProfileVerification.Phone -> {
            val response = authorizedApi.submitVerificationPhoneOtp(code.value)
            response.toProfilePhoneVerificationDomainModel()
        }

        is OtpScheme.PasswordChanging.Email -> {
            val response = authorizedApi.submitOtpValidationAuth(otp = code.value)
            response.toPasswordChangingDomainModel()
        }

        is OtpScheme.UserDataChanging.Confirmation.Email -> {
            val response = authorizedApi.submitOtpValidation(otp = code.value)
            response.toEditUserDataDomainModel()
        }

        is OtpScheme.UserDataChanging.Verification.Email -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                key = scheme.key,
                secureHash = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toUserDataChangingDomainModel()
        }

        is OtpScheme.UserDataChanging.Verification.Phone -> {
            val response = authorizedApi.submitVerificationPhoneOtp(code.value)
            response.toUserDataChangingDomainModel()
        }

        is OtpScheme.PasswordRecovery.Email -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            // Password recovery goes through the unauthorized API because the scheme's token is
            // used instead of a session.
            val response = unauthorizedApi.submitPasswordRecoveryEmailOtp(
                otp = code.value,
                token = scheme.token,
                secureHash = emailSecureHash,
            )
            response.toPasswordRecoveryDomainModel()
        }

        is OtpScheme.PasswordRecovery.Sms -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitPasswordRecoveryPhoneOtp(
                otp = code.value,
                token = scheme.token,
                secureHash = secureHash,
            )
            response.toPasswordRecoveryDomainModel()
        }

        is OtpScheme.Authentication.Verification.Email -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                key = scheme.key,
                secureHash = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toAuthenticatorEmailVerificationDomainModel()
        }

        is OtpScheme.Authentication.Verification.Sms -> {
            val response = authorizedApi.submitVerificationPhoneOtp(code.value)
            response.toAuthenticatorPhoneVerificationDomainModel()
        }

        is OtpScheme.Authentication.Verification.GoogleAuthenticator -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                key = scheme.key,
                secureHash = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toAuthenticatorEmailVerificationDomainModel()
        }

        is OtpScheme.EmailVerification -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                key = scheme.key,
                secureHash = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toEmailVerificationDomainModel()
        }

        is OtpScheme.Authentication.Confirmation.Email -> {
            val response = authorizedApi.submitOtpValidationGoogleAuthenticator(code.value)
            response.toGoogleAuthenticatorConfirmationDomainModel()
        }

        is OtpScheme.Authentication.Toggle.Email -> {
            // The operation becomes the status flag the toggle endpoint expects: On sends true and
            // Off sends false.
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthEmail(otp = code.value, status = status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.Authentication.Toggle.GoogleAuthenticator -> {
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthGoogle(otp = code.value, status = status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.Authentication.Toggle.Sms -> {
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthSms(otp = code.value, status = status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.AccountWithdrawalConfirmation.Universal -> {
            // The scheme's type is forwarded unchanged, so one branch covers every withdrawal
            // confirmation channel.
            val response = authorizedApi.submitWithdrawalConfirmation(
                otp = code.value,
                type = scheme.type,
            )

            response.toAccountWithdrawalDomainModel()
        }

        is OtpScheme.Authentication.FinancialAltAuth -> {
            // The reply is discarded and the result is built from Unit. A failed submission shows
            // up only as a thrown error.
            authorizedApi.submitFinancialAltAuthOpt(otp = code.value, type = scheme.type)
            Unit.toFinancialAltAuthDomainModel()
        }

        is OtpScheme.Login.Sms -> {
            val secureHash = secureHashOf(scheme.key.value.toString())

            // The login endpoint is shared by all login channels. Only secureConfirmType differs
            // between the Sms, Email and Google branches. The key is sent as traceId and is also
            // hashed.
            val response = unauthorizedApi.submitLoginOtp(
                traceId = scheme.key,
                otp = code.value,
                secureConfirmType = "authSms",
                secureHash = secureHash,
                secureConfirmToken = sourceRequestValue()
            )

            // The key is passed to the mapper so the login result carries the same trace key that
            // was submitted.
            response.toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Email -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitLoginOtp(
                traceId = scheme.key,
                otp = code.value,
                secureConfirmType = "authEmail",
                secureHash = secureHash,
                secureConfirmToken = sourceRequestValue()
            )
            response.toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Google -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitLoginOtp(
                traceId = scheme.key,
                otp = code.value,
                secureConfirmType = "authGoogle",
                secureHash = secureHash,
                secureConfirmToken = sourceRequestValue()
            )
            response.toDomainModel(scheme.key)
        }

    }
} catch (e: ApiError) {
    // If the mapper returns null, the error is not a regional-availability case, so the original
    // ApiError is rethrown as is.
    throw e.mapEuCountriesNotAvailableError() ?: e
}
