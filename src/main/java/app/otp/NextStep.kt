/*
 * ViewStateReducer dispatches this with the next OTP's scheme when a submission needs another
 * code.
 */
package app.otp

import app.auth.keys.AuthKey

data class NextStep(
    val scheme: AuthKey
) : OtpStep
