/*
 * Entry point of the profile flow's dependency graph: a flow component over ProfileFlowState and
 * ProfileFlowResult. It exposes the child flow components for OTP, auth, Google Authenticator,
 * locale change and chats, along with the profile model and view events mediator. Merged as a
 * subcomponent for ProfileScope, it takes in modules contributed to that scope, such as the
 * profile OTP and file-uploader modules.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.ProfileOtp
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import ru.evlarex.mvi.event.ViewEventsHostMediator

@Stable
@MergeSubcomponent(ProfileScope::class)
interface ProfileFlowComponent : FlowComponent<ProfileFlowState, ProfileFlowResult> {

    /**
     * The ProfileOtp qualifier matches the binding in ProfileOtpModule, so this returns the OTP
     * component built from the profile model's OTP handler.
     */
    @ProfileOtp
    fun otpFlowComponent(): OtpFlowComponent

    fun authFlowComponent(): AuthFlowComponent

    fun googleAuthenticatorComponent(): GoogleAuthenticatorFlowComponent

    fun changeLocaleFlowComponent(): ChangeLocaleFlowComponent

    fun chatsFlowComponent(): ChatsFlowComponent

    fun profileModel(): ProfileModel

    fun viewEventsMediator(): ViewEventsHostMediator
}
