/*
 * Declares the suspending backend contract for authentication. It reads server-described forms for
 * login, password recovery, setting a password, entering an email and changing it, and submits
 * each filled form back for a FormSubmitResult. The later steps take an AuthSessionId, and setting
 * a password also takes a RecoveryKey, so a multi-step flow stays tied to one server session.
 * Social logins exchange a provider token for an AuthResult, while guest login returns credentials
 * directly.
 */
package com.garmetor.common.feature.auth.domain

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.auth.domain.entity.EmailVerificationStatus
import com.garmetor.common.feature.auth.domain.entity.RecoveryKey
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials

interface AuthRepository {

    suspend fun readAuthForm(): Form

    suspend fun readPasswordRecoveryForm(): Form

    suspend fun readSetPasswordForm(recoveryKey: RecoveryKey, sessionId: AuthSessionId): Form

    /**
     * Returns the OTP credentials for a session that a login result marked as needing a one-time
     * code.
     */
    suspend fun readLoginOtpScheme(id: AuthSessionId): OtpCredentials

    suspend fun readEmailVerificationStatus(): EmailVerificationStatus

    suspend fun readEmailForm(id: AuthSessionId): Form

    suspend fun readChangeEmailForm(session: AuthSessionId): Form

    suspend fun loginAsGuest(): AuthCredentials

    suspend fun loginWithFacebook(providerToken: String): AuthResult

    suspend fun loginWithGoogle(providerToken: String): AuthResult

    suspend fun submitAuthForm(form: Form): FormSubmitResult

    suspend fun submitPasswordRecoveryForm(form: Form): FormSubmitResult

    suspend fun submitSetPasswordForm(
        recoveryKey: RecoveryKey,
        sessionId: AuthSessionId,
        form: Form
    ): FormSubmitResult

    suspend fun submitEmailForm(id: AuthSessionId, form: Form): FormSubmitResult

    suspend fun submitChangeEmailForm(session: AuthSessionId, form: Form): FormSubmitResult
}
