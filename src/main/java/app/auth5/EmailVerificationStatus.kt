/*
 * Pairs a verified flag with an email that may be null.
 */
package app.auth5

data class EmailVerificationStatus(val isVerified: Boolean, val email: String?)
