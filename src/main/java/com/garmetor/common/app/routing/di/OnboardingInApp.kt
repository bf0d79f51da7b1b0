/*
 * Declares the onboarding child component, scoped to OnboardingScope and created from the
 * AppFlowScope parent through its nested Factory. Its flow view model set is this scope's own
 * providers plus the parent flow's set. The annotations tell kotlin-inject and its anvil extension
 * how to scope and wire it.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.feature.onboarding.domain.di.BaseOnboardingScopeFlowComponent
import com.garmetor.common.feature.onboarding.domain.di.OnboardingScope
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(scope = OnboardingScope::class)
@ChildComponent(scope = OnboardingScope::class)
@SingleIn(OnboardingScope::class)
interface OnboardingInApp : BaseOnboardingScopeFlowComponent {

    @MergedViewModels(OnboardingScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Own view models joined with those of the parent flow
    @MergedViewModels(OnboardingScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(AppFlowScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(scope = AppFlowScope::class)
    interface Factory {

        /**
         * Each request for OnboardingFlowComponent calls createOnboardingInApp on the given
         * factory. For this to compile, OnboardingInApp must be a subtype of
         * OnboardingFlowComponent, which it can only be through BaseOnboardingScopeFlowComponent.
         */
        @Provides
        fun provideOnboardingFlowComponent(
            factory: Factory,
        ): OnboardingFlowComponent = factory.createOnboardingInApp()

        fun createOnboardingInApp(): OnboardingInApp
    }
}
