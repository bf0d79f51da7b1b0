/*
 * Creates the @WithdrawalOtp OtpFlowComponent for FinancesScope from the OTP factory and the
 * withdrawal model's otpHandler. @SingleIn keeps one instance per finances component, and that
 * instance is what FinancesFlowComponent exposes.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.WithdrawalOtp
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(FinancesScope::class)
interface WithdrawalOtpModule {

  @SingleIn(FinancesScope::class)
  @WithdrawalOtp
  @Provides
  fun bindOtpFlowComponent(
    factory: OtpFlowComponent.Factory,
    model: WithdrawalModel
  ): OtpFlowComponent =
    factory.create(model.otpHandler)
}
