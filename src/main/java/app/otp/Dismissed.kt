/*
 * ViewStateReducer dispatches this with the view model's scheme after a code-request error
 * snackbar.
 */
package app.otp

import app.auth.keys.AuthKey

data class Dismissed(
    val scheme: AuthKey
) : OtpStep
