/*
 * OtpStep value pairing an AuthKey scheme with an AuthResult.
 */
package app.otp

import app.auth.keys.AuthKey
import app.auth.keys.AuthResult

data class Skip(
    val scheme: AuthKey,
    val result: AuthResult
) : OtpStep
