/*
 * Adds the onboarding view model to the scope's set of providers, wrapping the injected factory
 * function so a ViewModelProvider can build it on demand.
 */
package com.garmetor.common.feature.onboarding.domain.di

import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(OnboardingScope::class)
interface OnboardingUiModule {

    @Provides
    @IntoSet
    fun bindOnboardingViewModel(factory: () -> OnboardingViewModel): ViewModelProvider =
        ViewModelProvider(factory)

}
