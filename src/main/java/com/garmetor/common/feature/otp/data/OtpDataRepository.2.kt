package com.garmetor.common.feature.otp.data

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrThrow
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.recoverIf
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.otp.domain.OtpRepository
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.data.secureHashOf
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.appsflyerActionKey
import com.garmetor.core.data.storage.appsflyerCidKey
import com.garmetor.core.data.storage.appsflyerPromoCodeKey
import com.garmetor.core.data.storage.appsflyerUidKey
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.util.concurrent.CancellationException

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
