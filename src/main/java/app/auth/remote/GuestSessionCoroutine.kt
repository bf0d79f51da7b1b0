/*
 * Provides suspend helpers that each make one remote call through an AuthRepository bundle of APIs
 * and map the reply into a domain object. The results are guest credentials, the login,
 * email-change and password-recovery forms, and the user's email verification status. No state is
 * kept, so every call goes to the network.
 */
package app.auth.remote

import authdomain.AuthResult
import app.auth5.EmailVerificationStatus
import authmapping.AuthResultMapper
import com.garmetor.core.domain.entity.ApiError
import app.enummap.FormMapper
import app.util3.ErrorUtils

/**
 * Returns credentials only for an Authorized result. An OtpRequired result becomes an
 * IllegalStateException, so callers get either credentials or an exception.
 */
internal suspend fun guestSession(access: AuthRepository): Credentials {
    // API errors are rethrown as the region restriction error when they describe one
    val result = try {
        val response = access.repository.createGuestDemo()
        AuthResultMapper.map(response)
    } catch (e: ApiError) {
        throw ErrorUtils.euCountriesNotAvailableOrNull(e) ?: e
    }
    return when (result) {
        is AuthResult.Authorized -> result.credentials
        is AuthResult.OtpRequired -> throw IllegalStateException("failed to create guest session")
    }
}


internal suspend fun loadLoginForm(access: AuthRepository): DynamicForm {
    val response = access.repository.getLoginForm()
    return FormMapper.fromResponse(response)
}


internal suspend fun loadEmailChangeForm(access: AuthRepository): DynamicForm {
    val response = access.verificationApi.fetchEmailChange()
    return FormMapper.fromResponse(response)
}


internal suspend fun loadUserEmailStatus(access: AuthRepository): EmailVerificationStatus {
    val response = access.userApi.getUser()
    return EmailVerificationStatus(
        emailVerified = response.data.emailVerified == true,
        email = response.data.email
    )
}


internal suspend fun loadPasswordRecoveryForm(access: AuthRepository): DynamicForm {
    val response = access.repository.getPasswordRecovery()
    return FormMapper.fromResponse(response)
}
