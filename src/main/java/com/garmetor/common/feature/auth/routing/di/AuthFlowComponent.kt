/*
 * Declares the auth-scoped flow component, typed by the auth flow's state and result, with entry
 * points the auth flow uses to reach its nested OTP and chats flows and an analytics engine.
 */
package com.garmetor.common.feature.auth.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.otp.routing.di.AuthOtp
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import ru.evlarex.analytics.AnalyticsEngine

@MergeSubcomponent(AuthScope::class)
@Stable
interface AuthFlowComponent : FlowComponent<AuthFlowState, AuthFlowResult> {
  /**
   * The AuthOtp qualifier selects the single OTP component that AuthOtpModule builds from the
   * login model's OTP handler.
   */
  @AuthOtp
  fun otpFlowComponent(): OtpFlowComponent

  fun chatsFlowComponent(): ChatsFlowComponent

  @AppsFlyerEngine
  fun appsflyerAnalyticsEngine(): AnalyticsEngine
}
