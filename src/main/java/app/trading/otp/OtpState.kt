/*
 * Holds OTP credentials, the remaining resend time and the countdown job driving it.
 */
package app.trading.otp

import app.auth.keys.OtpCredentials
import kotlin.time.Duration
import kotlinx.coroutines.Job

internal data class OtpState(
  val otpCredentials: OtpCredentials?,
  val otpResendTimer: Duration?,
  val otpResendTimerJob: Job?
)
