/*
 * Groups a recipient, a timer Duration and an AuthKey for OTP.
 */
package app.auth.keys

import kotlin.time.Duration

data class OtpCredentials(val info: Recipient, val timer: Duration, val scheme: AuthKey)
