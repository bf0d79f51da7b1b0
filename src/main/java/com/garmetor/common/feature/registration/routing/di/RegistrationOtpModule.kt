package com.garmetor.common.feature.registration.routing.di

import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.RegistrationOtp
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = RegistrationScope::class)
interface RegistrationOtpModule {

  /**
   * One OTP component per registration scope, created with the model's OTP result handler; later
   * requests reuse it.
   */
  @RegistrationOtp
  @Provides
  @SingleIn(RegistrationScope::class)
  fun bindOtpFlowComponent(
    factory: OtpFlowComponent.Factory,
    model: RegistrationModel,
  ): OtpFlowComponent = factory.create(model.otpHandler)
}
