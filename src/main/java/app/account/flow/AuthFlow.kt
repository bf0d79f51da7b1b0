/*
 * Verification result carrying an auth state, a close-on-success flag and an optional callback.
 */
package app.account.flow

import app.flow3.AuthState

data class AuthFlow(
    private val state: AuthState,
    private val closePinSettingsOnSuccess: Boolean,
    private val onSuccess: (() -> Unit)?
) : VerificationResult
