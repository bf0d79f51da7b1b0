package com.garmetor.common.feature.otp.data

import com.garmetor.common.data.mappers.mapEuCountriesNotAvailableError
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.data.secureHashOf
import com.garmetor.core.domain.entity.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrThrow
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.recoverIf
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.otp.domain.OtpRepository
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.appsflyerActionKey
import com.garmetor.core.data.storage.appsflyerCidKey
import com.garmetor.core.data.storage.appsflyerPromoCodeKey
import com.garmetor.core.data.storage.appsflyerUidKey
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.util.concurrent.CancellationException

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


/**
 * One instance per AppScope, bound as the OtpRepository.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class OtpDataRepository @Inject constructor(
    private val unauthorizedApi: UnauthorizedOtpApi,
    private val authorizedApi: AuthorizedOtpApi,
    private val targetApp: TargetApp,
    private val preferences: AppPreferences
) : OtpRepository {

    /**
     * isResending reaches only the phone verification and reset password requests; login and
     * registration requests ignore it.
     */
    override suspend fun requestOtp(
        scheme: OtpScheme,
        isResending: Boolean
    ): OtpCredentials = withContext(Dispatchers.IO) {
        // The when is used as a value, so it must cover every OtpScheme subtype. Only the
        // registration schemes pass their key into the returned credentials.
        when (scheme) {
            is OtpScheme.PhoneVerification -> authorizedApi.requestPhoneVerificationOtp(
                isResending = isResending
            ).toDomainModel()

            is OtpScheme.Login.Phone -> unauthorizedApi.requestLoginPhoneOtp(
                phone = scheme.key
            ).toDomainModel()

            is OtpScheme.Login.Email -> unauthorizedApi.requestLoginEmailOtp(
                email = scheme.key
            ).toDomainModel()

            is OtpScheme.PhoneResetPassword -> authorizedApi.requestPhoneResetPasswordOtp(
                isResending = isResending
            ).toDomainModel()

            is OtpScheme.Registration.Phone -> unauthorizedApi.requestRegistrationPhoneOtp(
                phone = scheme.key
            ).toDomainModel(scheme.key)

            is OtpScheme.Registration.Email -> unauthorizedApi.requestRegistrationEmailOtp(
                email = scheme.key,
                emailHash = scheme.key.secureHashOf(),
                appsflyerActionKey = preferences.get(appsflyerActionKey),
                appsflyerPromoCodeKey = preferences.get(appsflyerPromoCodeKey),
                appsflyerUID = preferences.get(appsflyerUidKey),
                appsflyerCid = preferences.get(appsflyerCidKey),
                platform = Platform.API,
                source = sourceRequestValue()
            ).toDomainModel(scheme.key)
        }
    }

    override suspend fun submitOtp(
        code: String,
        scheme: OtpScheme
    ): OtpResult = withContext(Dispatchers.IO) {
        // Registration email goes through its own path so that an existing login can be recovered.
        // Reset password sends the new password together with the code.
        when (scheme) {
            is OtpScheme.PhoneVerification -> authorizedApi.submitPhoneVerificationOtp(
                otp = code
            ).toDomainModel()

            is OtpScheme.Login.Phone -> unauthorizedApi.submitLoginPhoneOtp(
                otp = code,
                phone = scheme.key
            ).toDomainModel()

            is OtpScheme.Login.Email -> unauthorizedApi.submitLoginEmailOtp(
                otp = code,
                email = scheme.key
            ).toDomainModel()

            is OtpScheme.Registration.Phone -> {
                // Only Affiliate builds send a source value; Api builds call the overload without
                // it.
                when (targetApp) {
                    TargetApp.Api -> unauthorizedApi.submitRegistrationPhoneOtp(
                        otp = code,
                        phone = scheme.key
                    )

                    TargetApp.Affiliate -> unauthorizedApi.submitRegistrationPhoneOtp(
                        otp = code,
                        phone = scheme.key,
                        source = sourceRequestValue()
                    )
                }.toDomainModel()
            }

            is OtpScheme.Registration.Email -> submitRegistrationEmailOtp(
                code = code, scheme = scheme
            )

            is OtpScheme.PhoneResetPassword -> authorizedApi.submitPhoneResetPasswordOtp(
                otp = code,
                newPassword = scheme.newPass
            ).toDomainModel()
        }
    }

    override suspend fun skipPhoneRegistrationOtp(): OtpResult.PhoneVerification {
        return authorizedApi.skipPhoneRegistrationOtp().toDomainModel()
    }

    /**
     * "partner" for Affiliate builds and null for Api builds.
     */
    private fun sourceRequestValue() = if (targetApp == TargetApp.Affiliate) SOURCE_REQUEST_PARTNER else null


    /**
     * Returns UserExists when the server reports LOGIN_EXISTS, rather than throwing.
     */
    private suspend fun submitRegistrationEmailOtp(
        code: String,
        scheme: OtpScheme.Registration.Email
    ): OtpResult.Registration {
        // Every failure from the call, including cancellation, is caught as Err so that an
        // already-registered email can be turned into a result instead of an exception.
        val result: Result<OtpResult.Registration, Throwable> = try {
            Ok(
                unauthorizedApi.submitRegistrationEmailOtp(
                    otp = code,
                    email = scheme.key,
                    emailHash = scheme.key.secureHashOf(),
                    appsflyerActionKey = preferences.get(appsflyerActionKey),
                    appsflyerPromoCodeKey = preferences.get(appsflyerPromoCodeKey),
                    appsflyerUID = preferences.get(appsflyerUidKey),
                    appsflyerCid = preferences.get(appsflyerCidKey),
                    platform = "app_android"
                ).toDomainModel()
            )
        } catch (e: Throwable) {
            Err(e)
        }.onFailure {
            // Cancellation must propagate instead of being turned into a failure
            if (it is CancellationException) throw it
        }.recoverIf(
            { it is ApiError && it.code == LOGIN_EXISTS_ERROR_CODE },
            { OtpResult.Registration.UserExists }
        )
        // Any error other than LOGIN_EXISTS is rethrown here, so callers see the same exceptions
        // as for the other schemes.
        return result.getOrThrow()
    }
}



private const val SOURCE_REQUEST_PARTNER = "partner"

/**
 * Compared with ApiError.code, so it must match the server's code exactly.
 */
private const val LOGIN_EXISTS_ERROR_CODE = "LOGIN_EXISTS"
