package com.garmetor.common.feature.auth.domain

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.EmailVerificationStatus
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials

/**
 * Form reads and submits come in pairs; each submit takes the same ids as the read that produced
 * its form.
 */
interface AuthRepository {

    suspend fun readAuthForm(): Form

    suspend fun readPasswordRecoveryForm(): Form

    /**
     * The recovery key and session id come together; submitSetPasswordForm takes the same pair.
     */
    suspend fun readSetPasswordForm(recoveryKey: String, sessionId: Long): Form

    suspend fun readLoginOtpScheme(id: Long): OtpCredentials

    suspend fun readEmailVerificationStatus(): EmailVerificationStatus

    suspend fun readEmailForm(id: Long): Form

    suspend fun readChangeEmailForm(session: Long): Form

    /**
     * Guest login returns credentials directly, while the provider logins return an AuthResult.
     */
    suspend fun loginAsGuest(): AuthCredentials

    suspend fun loginWithFacebook(providerToken: String): AuthResult

    suspend fun loginWithGoogle(providerToken: String): AuthResult

    suspend fun submitAuthForm(form: Form): FormSubmitResult

    suspend fun submitPasswordRecoveryForm(form: Form): FormSubmitResult

    suspend fun submitSetPasswordForm(
        recoveryKey: String,
        sessionId: Long,
        form: Form
    ): FormSubmitResult

    suspend fun submitEmailForm(id: Long, form: Form): FormSubmitResult

    suspend fun submitChangeEmailForm(session: Long, form: Form): FormSubmitResult
}
