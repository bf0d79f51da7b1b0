/*
 * Wraps a one-time code string and implements no shared interface.
 */
package app.auth.keys

data class OtpCode(val value: String)
