/*
 * Contributes to the auth scope a binding that builds the OTP flow component from the login
 * model's OTP handler, under the AuthOtp qualifier that AuthFlowComponent requests.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.otp.routing.di.AuthOtp
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthScope::class)
interface AuthOtpModule {
  /**
   * Scoped to AuthScope, so every AuthOtp request within one auth component shares one
   * OtpFlowComponent.
   */
  @Provides
  @SingleIn(AuthScope::class)
  @AuthOtp
  fun bindOtpFlowComponent(
    factory: OtpFlowComponent.Factory,
    model: LoginModel,
  ): OtpFlowComponent = factory.create(model.otpHandler)
}
