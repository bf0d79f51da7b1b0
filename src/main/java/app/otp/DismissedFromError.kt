/*
 * OtpStep value that holds just the AuthKey scheme it concerns.
 */
package app.otp

import app.auth.keys.AuthKey

data class DismissedFromError(
    val scheme: AuthKey
) : OtpStep
