/*
 * Implements CountryCodeFormatter and carries only the AuthKey scheme it was built with.
 */
package app.otp2

import app.auth.keys.AuthKey

data class OtpRequired(
    val scheme: AuthKey
) : CountryCodeFormatter
