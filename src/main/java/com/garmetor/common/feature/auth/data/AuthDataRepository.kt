/*
 * Implements the auth repository by calling three network APIs on the IO dispatcher and mapping
 * their network models into domain forms, results and credentials. Login form submission, guest
 * login and provider logins share one error path, where an ApiError is rethrown either as the
 * mapped EU-availability error or unchanged. Requests tied to a session id or a login also send a
 * secureHashOf value computed from that input. Set-password, change-email and add-email
 * submissions ignore what the API call returns and build their result from the inputs, so failure
 * shows up only as a thrown error.
 */
package com.garmetor.common.feature.auth.data

import com.garmetor.common.data.UserApi
import com.garmetor.common.data.mappers.mapEuCountriesNotAvailableError
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.data.mapper.toDomainModel
import com.garmetor.common.feature.auth.data.mapper.toSourceRequestNetworkModel
import com.garmetor.common.feature.auth.domain.AuthRepository
import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.auth.domain.entity.ChangeEmailResult
import com.garmetor.common.feature.auth.domain.entity.EmailFormResult
import com.garmetor.common.feature.auth.domain.entity.EmailVerificationStatus
import com.garmetor.common.feature.auth.domain.entity.RecoveryKey
import com.garmetor.common.feature.auth.domain.entity.SetPasswordResult
import com.garmetor.common.feature.form.data.mapper.fieldValue
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField.Attribute
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.otp.data.toDomainModel as toOtpDomainModel
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.data.secureHashOf
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.tatarka.inject.annotations.Inject

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * Only one instance exists per AppScope, and it is the binding supplied wherever AuthRepository is
 * injected.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class AuthDataRepository @Inject constructor(
    private val authApi: AuthApi,
    private val verificationApi: AuthVerificationApi,
    private val userApi: UserApi,
    private val targetApp: TargetApp,
) : AuthRepository {
    override suspend fun readAuthForm(): Form = withContext(Dispatchers.IO) {
        authApi.getLoginForm().toDomainFormModel()
    }

    override suspend fun submitAuthForm(form: Form): FormSubmitResult = withContext(Dispatchers.IO) {
        try {
            val login = form.fieldValue(Attribute.Login)
            val password = form.fieldValue(Attribute.Password)
            // The hash input is login and password joined with no separator, so login "ann" and
            // password "pw" hash the string "annpw".
            val hash = secureHashOf("$login$password")

            authApi
                .postLoginForm(login, password, hash, targetApp.toSourceRequestNetworkModel())
                .toDomainModel()
        } catch (error: ApiError) {
            // When the mapper returns null, the original error is rethrown, so callers always get
            // an ApiError of some kind.
            throw error.mapEuCountriesNotAvailableError() ?: error
        }
    }

    override suspend fun loginAsGuest(): AuthCredentials = withContext(Dispatchers.IO) {
        try {
            // A guest session is only usable when the result is Authorized. An OtpRequired result
            // raises an IllegalStateException through error(), which is not an ApiError and so
            // passes by the catch below.
            authApi.loginAsGuest().toDomainModel().run {
                when (this) {
                    is AuthResult.Authorized -> credentials
                    is AuthResult.OtpRequired -> error("failed to create guest session")
                }
            }
        } catch (error: ApiError) {
            throw error.mapEuCountriesNotAvailableError() ?: error
        }
    }

    /**
     * Uses the same endpoint as the Facebook login. Only the provider name string differs between
     * the two methods.
     */
    override suspend fun loginWithGoogle(providerToken: String): AuthResult = withContext(Dispatchers.IO) {
        try {
            authApi
                .loginWithProvider(
                    providerToken,
                    "Google",
                    targetApp.toSourceRequestNetworkModel(),
                )
                .toDomainModel()
        } catch (error: ApiError) {
            throw error.mapEuCountriesNotAvailableError() ?: error
        }
    }

    override suspend fun loginWithFacebook(providerToken: String): AuthResult = withContext(Dispatchers.IO) {
        try {
            authApi
                .loginWithProvider(
                    providerToken,
                    "Facebook",
                    targetApp.toSourceRequestNetworkModel(),
                )
                .toDomainModel()
        } catch (error: ApiError) {
            throw error.mapEuCountriesNotAvailableError() ?: error
        }
    }

    /**
     * The same id value is sent raw, hashed as its string form, and used as the UserId session key
     * for the returned OTP scheme.
     */
    override suspend fun readLoginOtpScheme(id: AuthSessionId): OtpCredentials = withContext(Dispatchers.IO) {
        authApi
            .requestLoginWithOtp(id.value, secureHashOf(id.value.toString()))
            .toOtpDomainModel(OtpScheme.SessionKey.UserId(id.value))
    }

    override suspend fun readPasswordRecoveryForm(): Form = withContext(Dispatchers.IO) {
        authApi.getPasswordRecoveryForm().toDomainFormModel()
    }

    override suspend fun submitPasswordRecoveryForm(form: Form): FormSubmitResult = withContext(Dispatchers.IO) {
        // A missing login becomes an empty string so there is always something to hash. The full
        // form is still sent through toNetworkModel.
        val login = form.fieldValue(Attribute.Login) ?: ""

        authApi
            .postPasswordRecoveryForm(form.toNetworkModel(), secureHashOf(login))
            .toDomainModel()
    }

    override suspend fun readSetPasswordForm(recoveryKey: RecoveryKey, sessionId: AuthSessionId): Form =
        withContext(Dispatchers.IO) {
            // The recovery key is sent as it is, but the session id is sent only as its hash.
            authApi.readSetPasswordForm(recoveryKey.value, secureHashOf(sessionId.value.toString())).toDomainFormModel()
        }

    override suspend fun submitSetPasswordForm(
        recoveryKey: RecoveryKey,
        sessionId: AuthSessionId,
        form: Form,
    ): SetPasswordResult = withContext(Dispatchers.IO) {
        // Whatever the call returns is dropped, and success is reported with the SetPasswordResult
        // object alone.
        authApi.submitSetPasswordForm(form.toNetworkModel(), recoveryKey.value, secureHashOf(sessionId.value.toString()))

        SetPasswordResult
    }

    override suspend fun readChangeEmailForm(session: AuthSessionId): Form = withContext(Dispatchers.IO) {
        verificationApi.getChangeEmailForm().toDomainFormModel()
    }

    override suspend fun submitChangeEmailForm(session: AuthSessionId, form: Form): FormSubmitResult =
        withContext(Dispatchers.IO) {
            verificationApi.submitChangeEmailForm(form.toNetworkModel())

            // The result carries the session that was passed in, so the caller can continue the
            // flow with it.
            ChangeEmailResult(session)
        }

    override suspend fun readEmailForm(id: AuthSessionId): Form = withContext(Dispatchers.IO) {
        verificationApi.getAddEmailForm(id.value, secureHashOf(id.value.toString())).toDomainFormModel()
    }

    override suspend fun submitEmailForm(id: AuthSessionId, form: Form): FormSubmitResult =
        withContext(Dispatchers.IO) {
            // Only the email field is sent, not the whole form, and an empty string is used when
            // the field has no value.
            val email = form.fieldValue(Attribute.Email) ?: ""

            verificationApi.submitAddEmailForm(email, id.value, secureHashOf(id.value.toString()))

            EmailFormResult(id)
        }

    override suspend fun readEmailVerificationStatus(): EmailVerificationStatus = withContext(Dispatchers.IO) {
        userApi
            .getUser()
            .let {
                // Comparing with true treats a null isEmailVerified as not verified, and the email
                // is passed through as it is.
                EmailVerificationStatus(it.user.isEmailVerified == true, it.user.email)
            }
    }
}
