/*
 * Supplies the profile-qualified OTP flow component, created once per ProfileScope from the OTP
 * factory and the profile model's OTP handler.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.routing.di.ProfileOtp
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
interface ProfileOtpModule {

    /**
     * This qualifier matches the one on ProfileFlowComponent.otpFlowComponent, which is how that
     * accessor resolves to this instance.
     */
    @ProfileOtp
    @SingleIn(ProfileScope::class)
    @Provides
    fun bindOtpFlowComponent(
        factory: OtpFlowComponent.Factory,
        profile: ProfileModel
    ): OtpFlowComponent = factory.create(profile.otpHandler)
}
