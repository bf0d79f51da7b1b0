/*
 * OtpStep value that holds only the AuthKey scheme it belongs to.
 */
package app.otp

import app.auth.keys.AuthKey

data class SupportRequested(
    val scheme: AuthKey
) : OtpStep
