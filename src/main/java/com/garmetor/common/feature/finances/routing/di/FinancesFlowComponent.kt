/*
 * Exposes the finances flow component, typed on FinancesFlowState and FinancesFlowResult, with the
 * child flow components and shared services merged into FinancesScope. Two accessors carry
 * qualifiers that must match their providers, as WithdrawalOtpModule does for the OTP component.
 */
package com.garmetor.common.feature.finances.routing.di

import androidx.compose.runtime.Stable

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalModel
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.WithdrawalOtp
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

import ru.evlarex.analytics.AnalyticsEngine

@MergeSubcomponent(FinancesScope::class)
@Stable
interface FinancesFlowComponent : FlowComponent<FinancesFlowState, FinancesFlowResult> {

  fun chatsFlowComponent(): ChatsFlowComponent

  /**
   * Returns the single FinancesScope instance that WithdrawalOtpModule creates from the withdrawal
   * model's otpHandler.
   */
  @WithdrawalOtp
  fun withdrawalOtpFlowComponent(): OtpFlowComponent

  fun targetApp(): TargetApp

  fun bottomSheetMediator(): BottomSheetMediator

  fun withdrawalModel(): WithdrawalModel

  /**
   * The qualifier selects the AppsFlyerEngine-tagged AnalyticsEngine binding, not an unqualified
   * one.
   */
  @AppsFlyerEngine
  fun appsFlyerEngine(): AnalyticsEngine
}
