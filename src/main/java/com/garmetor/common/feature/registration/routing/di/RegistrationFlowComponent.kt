/*
 * Declares what the registration flow exposes beyond the generic flow component: the chats and OTP
 * child components and the registration model, with its bindings merged from RegistrationScope.
 */
package com.garmetor.common.feature.registration.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.RegistrationOtp
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

@MergeSubcomponent(scope = RegistrationScope::class)
@Stable
interface RegistrationFlowComponent :
  FlowComponent<RegistrationFlowState, RegistrationFlowResult> {

  fun chatsFlowComponent(): ChatsFlowComponent

  /**
   * The RegistrationOtp qualifier ties this accessor to the OTP component bound with the same
   * qualifier.
   */
  @RegistrationOtp
  fun otpFlowComponent(): OtpFlowComponent

  fun model(): RegistrationModel
}
