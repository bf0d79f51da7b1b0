/*
 * Wraps GoogleAuthCredentials in a data class whose toString prints the shorter name
 * GoogleAuthenticator.
 */
package app.googleauth

import authenticator.GoogleAuthCredentials

data class GoogleAuthenticatorCredentials(
    val credentials: GoogleAuthCredentials,
) {
    override fun toString(): String = "GoogleAuthenticator(credentials=$credentials)"
}
