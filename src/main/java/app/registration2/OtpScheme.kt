/*
 * Destination carrying a ReservedKey scheme; its text form reads OtpFlow(scheme=...).
 */
package app.registration2

import app.auth.keys.ReservedKey

data class OtpScheme(
    val scheme: ReservedKey,
) : RegistrationDestination {
    override fun toString(): String = "OtpFlow(scheme=$scheme)"
}
