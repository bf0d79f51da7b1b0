/*
 * Contributes to the OTP scope a ViewModelProvider that builds the OTP view model from a scheme.
 * It is added to a set, so the view model can be found next to providers from other modules.
 */
package com.garmetor.common.feature.otp.domain.di

import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.ui.OtpViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(OtpScope::class)
interface OtpUiModule {

    @Provides
    @IntoSet
    fun bindOtpViewModel(factory: (OtpScheme) -> OtpViewModel): ViewModelProvider {
        return ViewModelProvider(factory)
    }
}
