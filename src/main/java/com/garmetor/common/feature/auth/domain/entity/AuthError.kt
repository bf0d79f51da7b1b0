/*
 * Groups auth failures as unchecked exceptions that callers can match by subtype.
 */
package com.garmetor.common.feature.auth.domain.entity

sealed class AuthError : RuntimeException() {
    /**
     * Carries how many PIN attempts remain.
     */
    data class InvalidPinCodeError(val remainingPinInputAttempts: Int) : AuthError()
}
