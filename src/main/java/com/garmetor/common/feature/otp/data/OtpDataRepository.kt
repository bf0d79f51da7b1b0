/*
 * Submits one-time codes to the backend for every OTP flow and turns each response into a domain
 * result. The repository class runs requests and submissions on the IO dispatcher. Submission goes
 * to the top-level submitOtpResult extension, which picks an endpoint for each scheme subtype
 * using the repository's two API clients and its source-request helper. Email registration,
 * password recovery and login go through the unauthorized client, and the other flows use the
 * authorized one. Any ApiError raised in a branch passes through one mapper, which may swap it for
 * a more specific error before it is rethrown.
 */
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
 * Declared as an extension so it can reach the repository's internal clients and helpers. It does
 * not switch dispatchers, so submitOtp wraps it in the IO context. The when is the value of the
 * try and has no else branch, so a new scheme subtype needs a branch here before this compiles.
 */
internal suspend fun OtpDataRepository.submitOtpResult(
    scheme: OtpScheme,
    code: OtpCode,
): OtpResult = try {
    when (scheme) {

        is OtpScheme.Registration.Email -> {
            // Delegates to the member function, which turns the existing-login error into a result
            // instead of throwing it.
            submitRegistrationEmailOtp(code, scheme)
        }

        is OtpScheme.Registration.Sms -> {
            val response = authorizedApi.submitRegistrationSmsOtp(code = code.value)
            response.toDomainModel()
        }

        is OtpScheme.ProfileVerification.Email -> {
            // The key is converted to a string before hashing, and the raw key is sent as id with
            // its hash as key. The same id and hash pairing appears in every branch that calls
            // submitVerificationEmailOtp.
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                id = scheme.key.value,
                key = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            // Uses the same endpoint as the other email verification branches; only the mapper
            // differs, and it decides which OtpResult subtype comes back.
            response.toProfileEmailVerificationDomainModel()
        }

        is OtpScheme.ProfileVerification.Phone -> {
            // Phone verification sends only the code, with no key or source request, unlike the
            // email variant.
            val response = authorizedApi.submitVerificationPhoneOtp(code.value)
            response.toProfilePhoneVerificationDomainModel()
        }

        is OtpScheme.PasswordChanging.Email -> {
            val response = authorizedApi.submitOtpValidationAuth(code = code.value)
            response.toPasswordChangingDomainModel()
        }

        is OtpScheme.UserDataChanging.Confirmation.Email -> {
            val response = authorizedApi.submitOtpValidation(code = code.value)
            response.toEditUserDataDomainModel()
        }

        is OtpScheme.UserDataChanging.Verification.Email -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                id = scheme.key.value,
                key = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toUserDataChangingDomainModel()
        }

        is OtpScheme.UserDataChanging.Verification.Phone -> {
            val response = authorizedApi.submitVerificationPhoneOtp(code.value)
            // Uses the same endpoint as ProfileVerification.Phone but maps the response to the
            // user-data-changing result.
            response.toUserDataChangingDomainModel()
        }

        is OtpScheme.PasswordRecovery.Email -> {
            // Password recovery uses the unauthorized client and sends the scheme's token with the
            // hashed key, while the raw key itself is not sent.
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitPasswordRecoveryEmailOtp(
                code = code.value,
                token = scheme.token.value,
                key = emailSecureHash,
            )
            response.toPasswordRecoveryDomainModel()
        }

        is OtpScheme.PasswordRecovery.Sms -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitPasswordRecoveryPhoneOtp(
                code = code.value,
                token = scheme.token.value,
                key = secureHash,
            )
            response.toPasswordRecoveryDomainModel()
        }

        is OtpScheme.Authentication.Verification.Email -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                id = scheme.key.value,
                key = emailSecureHash,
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
            // Calls the same email verification endpoint and the same email mapper as
            // Authentication.Verification.Email.
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                id = scheme.key.value,
                key = emailSecureHash,
                code = code.value,
                sourceRequest = sourceRequestValue()
            )
            response.toAuthenticatorEmailVerificationDomainModel()
        }

        is OtpScheme.EmailVerification -> {
            val emailSecureHash = secureHashOf(scheme.key.value.toString())
            val response = authorizedApi.submitVerificationEmailOtp(
                id = scheme.key.value,
                key = emailSecureHash,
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
            // Maps On to true and Off to false for the status flag. For example, Operation.Off
            // sends false to submitAuthEmail, and the Google and Sms toggle branches repeat this
            // mapping.
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthEmail(code.value, status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.Authentication.Toggle.GoogleAuthenticator -> {
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthGoogle(code.value, status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.Authentication.Toggle.Sms -> {
            val status = when (scheme.operation) {
                OtpScheme.Authentication.Toggle.Operation.On -> true
                OtpScheme.Authentication.Toggle.Operation.Off -> false
            }
            val response = authorizedApi.submitAuthSms(code.value, status)
            response.toAuthenticationToggleDomainModel()
        }

        is OtpScheme.AccountWithdrawalConfirmation.Universal -> {
            // The scheme's type is passed through unchanged, so one branch serves every withdrawal
            // confirmation kind.
            val response = authorizedApi.submitWithdrawalConfirmation(
                code = code.value,
                type = scheme.type,
            )

            response.toAccountWithdrawalDomainModel()
        }

        is OtpScheme.Authentication.FinancialAltAuth -> {
            // The call's return value is discarded and the result is built from Unit, so success
            // here depends only on the call not throwing.
            authorizedApi.submitFinancialAltAuthOpt(code = code.value, type = scheme.type)
            Unit.toFinancialAltAuthDomainModel()
        }

        is OtpScheme.Login.Sms -> {
            val secureHash = secureHashOf(scheme.key.value.toString())

            // The login endpoint is shared by all login channels. Only the model differs
            // between the Sms, Email and Google branches. The key is sent as idUser and is also
            // hashed.
            val response = unauthorizedApi.submitLoginOtp(
                id = scheme.key.value,
                code = code.value,
                model = "authSms",
                key = secureHash,
                sourceRequest = sourceRequestValue()
            )

            // Login results are the only mapped results that receive the scheme key.
            response.toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Email -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitLoginOtp(
                id = scheme.key.value,
                code = code.value,
                model = "authEmail",
                key = secureHash,
                sourceRequest = sourceRequestValue()
            )
            response.toDomainModel(scheme.key)
        }

        is OtpScheme.Login.Google -> {
            val secureHash = secureHashOf(scheme.key.value.toString())
            val response = unauthorizedApi.submitLoginOtp(
                id = scheme.key.value,
                code = code.value,
                model = "authGoogle",
                key = secureHash,
                sourceRequest = sourceRequestValue()
            )
            response.toDomainModel(scheme.key)
        }

    }
} catch (e: ApiError) {
    // If the mapper returns null, the original ApiError is rethrown unchanged. Throwables that are
    // not ApiError are not caught here and propagate as they are.
    throw e.mapEuCountriesNotAvailableError() ?: e
}


/**
 * One instance per app scope, bound as the OtpRepository implementation. The API clients are
 * internal so the top-level submission and request functions can call them.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class OtpDataRepository @Inject constructor(
    internal val unauthorizedApi: UnauthorizedOtpApi,
    internal val authorizedApi: AuthorizedOtpApi,
    private val targetApp: TargetApp,
    private val preferences: AppPreferences
) : OtpRepository {

    /**
     * isResending reaches only the schemes that have a separate resend endpoint.
     */
    override suspend fun requestOtp(
        scheme: OtpScheme,
        isResending: Boolean
    ): OtpCredentials = withContext(Dispatchers.IO) {
        // The repository passes itself so the helper can use its clients, and isResending is
        // forwarded unchanged.
        requestOtpCredentials(scheme = scheme, repository = this@OtpDataRepository, isResending = isResending)
    }

    override suspend fun submitOtp(
        code: OtpCode,
        scheme: OtpScheme
    ): OtpResult = withContext(Dispatchers.IO) {
        submitOtpResult(scheme = scheme, code = code)
    }

    /**
     * Unlike requestOtp and submitOtp, this runs in the caller's context without switching to
     * Dispatchers.IO, and its errors skip the mapper used in submitOtpResult.
     */
    override suspend fun skipPhoneRegistrationOtp(): OtpResult.PhoneVerification {
        return authorizedApi.skipPhoneRegistrationOtp().toDomainModel()
    }

    /**
     * Only the Affiliate target sends "partner", and every other target sends null. The login and
     * email-verification calls receive this value as sourceRequest.
     */
    internal fun sourceRequestValue() = if (targetApp == TargetApp.Affiliate) SOURCE_REQUEST_PARTNER else null


    internal suspend fun submitRegistrationEmailOtp(
        code: OtpCode,
        scheme: OtpScheme.Registration.Email
    ): OtpResult.Registration {
        // Wraps the call in a Result so one error code can be recovered. An ApiError with code
        // LOGIN_EXISTS becomes UserExists, while any other error is rethrown by getOrThrow.
        val result: Result<OtpResult.Registration, Throwable> = try {
            // The identifier goes as-is with its hash as key. The four attribution values are read
            // from preferences on each submission, and source is fixed.
            Ok(
                unauthorizedApi.submitRegistrationEmailOtp(
                    code = code.value,
                    identifier = scheme.key.value,
                    key = scheme.key.value.secureHashOf(),
                    action = preferences.get(appsflyerActionKey),
                    promoCode = preferences.get(appsflyerPromoCodeKey),
                    uid = preferences.get(appsflyerUidKey),
                    cid = preferences.get(appsflyerCidKey),
                    source = "app_android"
                ).toDomainModel()
            )
        } catch (e: Throwable) {
            // Catching Throwable turns every failure into Err, cancellation included, which is why
            // the next step must rethrow it.
            Err(e)
        }.onFailure {
            // Cancellation must propagate instead of being turned into a failure
            if (it is CancellationException) throw it
        }.recoverIf(
            { it is ApiError && it.code == LOGIN_EXISTS_ERROR_CODE },
            { OtpResult.Registration.UserExists }
        )
        // Returns the value when the call succeeded or was recovered; otherwise it throws the
        // stored throwable.
        return result.getOrThrow()
    }
}



/**
 * Sent as sourceRequest only when the target app is Affiliate.
 */
private const val SOURCE_REQUEST_PARTNER = "partner"

/**
 * Compared with ApiError.code in submitRegistrationEmailOtp; a match turns the failure into
 * OtpResult.Registration.UserExists.
 */
private const val LOGIN_EXISTS_ERROR_CODE = "LOGIN_EXISTS"
