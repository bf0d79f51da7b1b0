/*
 * Verification result holding authenticator credentials; its toString labels it
 * GoogleAuthenticatorFlow and prints those credentials.
 */
package app.account.flow

import authenticator.GoogleAuthCredentials

internal data class GoogleAuthenticatorCredentialsFlow(
    val credentials: GoogleAuthCredentials
) : VerificationResult {
    override fun toString(): String = "GoogleAuthenticatorFlow(credentials=$credentials)"
}
