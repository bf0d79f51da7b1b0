/*
 * Wraps Google Authenticator credentials as an AuthResult implementation.
 */
package authenticator

data class CredentialsSuccess(
  val credentials: GoogleAuthCredentials
) : AuthResult {
  override fun toString() = "Success(credentials=$credentials)"
}
