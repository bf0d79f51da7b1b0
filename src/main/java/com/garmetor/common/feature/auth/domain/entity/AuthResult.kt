/*
 * Models the authentication outcome of a form submission; every case carries the session id, so
 * callers can read it without matching the case.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

sealed interface AuthResult: FormSubmitResult {

    val id: AuthSessionId

    /**
     * Sign-in still needs a one-time code before credentials are issued.
     */
    data class OtpRequired(override val id: AuthSessionId): AuthResult

    data class Authorized(
        override val id: AuthSessionId,
        val credentials: AuthCredentials,
        val openGoogle2f: Boolean,
    ): AuthResult
}
