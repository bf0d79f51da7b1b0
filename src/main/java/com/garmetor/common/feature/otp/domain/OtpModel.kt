/*
 * Requests, submits and skips one-time passwords through the repository, and keeps the issued
 * credentials and a resend countdown in shared state. The three tasks call the repository and then
 * update state or pass the result to the result handler, which runs before the caller gets the
 * result. Requesting a code stores its credentials and restarts the countdown from their timer.
 * Observers read the credentials and countdown through flows derived from the private state.
 */
package com.garmetor.common.feature.otp.domain

import com.garmetor.common.feature.otp.domain.di.OtpScope
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task2

/**
 * Length of an OTP code in digits.
 */
const val OTP_DIGITS: Int = 6


/**
 * One instance per OTP scope, so every screen in that scope shares the same credentials and
 * countdown.
 */
@SingleIn(OtpScope::class)
class OtpModel @Inject constructor(
  private val resultHandler: OtpResultHandler,
  private val otpRepository: OtpRepository,
  @FlowCoroutineScope(OtpScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

  /**
   * Holds the credentials, the countdown value and the job producing it, so a restart can find and
   * cancel the previous countdown.
   */
  private val _state: MutableStateFlow<State> = MutableStateFlow(State())

  data class State(
    val otpCredentials: OtpCredentials? = null,
    val otpResendTimer: Duration? = null,
    val otpResendTimerJob: Job? = null,
  )

  val otpResendTimer: Flow<Duration> = _state.mapDistinctNotNullChanges { it.otpResendTimer }

  val otpCredentials: Flow<OtpCredentials> = _state.mapDistinctNotNullChanges { it.otpCredentials }

  /**
   * The second argument is passed to the repository as its resending flag; credentials are stored
   * before the countdown starts.
   */
  val requestOtp: Task2<OtpScheme, Boolean, Unit> = task { scheme, isResend ->
    val credentials = otpRepository.requestOtp(scheme = scheme, isResending = isResend)
    _state.update { it.copy(otpCredentials = credentials) }
    // Every request, first or resend, restarts the countdown from the timer the server returned.
    restartOtpResendTimer(duration = credentials.timer)
  }

  /**
   * The handler sees the result before the caller gets it back.
   */
  val submitOtp: Task2<OtpCode, OtpScheme, OtpResult> = task { code, scheme ->
    val result = otpRepository.submitOtp(code = code, scheme = scheme)
    resultHandler.handle(result = result)
    result
  }

  /**
   * The scheme argument is ignored; skipping always goes through phone-registration verification.
   */
  val skipOtp: Task1<OtpScheme, OtpResult.PhoneVerification> = task { _ ->
    val verificationResult = otpRepository.skipPhoneRegistrationOtp()
    resultHandler.handle(result = verificationResult)
    verificationResult
  }

  private fun restartOtpResendTimer(duration: Duration) {
    // Stops the earlier countdown, so two jobs never write interleaved values into the state.
    _state.value.otpResendTimerJob?.cancel()
    // Counts the remaining seconds down, waiting one second before each value after the first
    val job = (duration.inWholeSeconds downTo 0).asFlow()
      .onEach { timer -> if (duration.inWholeSeconds != timer) delay(1.toDuration(DurationUnit.SECONDS)) }
      .map { it.toDuration(DurationUnit.SECONDS) }
      .onEach { resendTimer -> _state.update { it.copy(otpResendTimer = resendTimer) } }
      .launchIn(scope)
    // Stored after launch so the next restart can cancel this job. For a 60-second timer, 60 is
    // emitted at once and 0 about 60 seconds later. A timer under one second emits only 0, and a
    // negative one emits nothing and leaves the old value.
    _state.update { it.copy(otpResendTimerJob = job) }
  }

  /**
   * Clears the stored credentials but leaves the countdown and its job running.
   */
  fun resetCredentials() {
    _state.update { it.copy(otpCredentials = null) }
  }
}
