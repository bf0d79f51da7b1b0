/*
 * Auth result pairing an authenticator key with its QR string.
 */
package app.auth.keys

data class GoogleAuthenticator(val key: String, val qr: String) : AuthResult
