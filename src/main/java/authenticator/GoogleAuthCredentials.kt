package authenticator

/**
 * Google Authenticator credentials.
 *
 * @property key The secret key
 * @property qrCode The QR code
 */
data class GoogleAuthCredentials(
  val key: String,
  val qrCode: String
) {
  /**
   * Printed under the label "GoogleAuthenticatorCredentials", not the class name, and includes the
   * key and QR code as given.
   */
  override fun toString(): String = "GoogleAuthenticatorCredentials(key=$key, qr=$qrCode)"
}
