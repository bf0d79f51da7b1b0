/*
 * Declares the profile-scope dependency-injection subcomponent that is contributed into the
 * traders scope. Its view-model provider set joins the profile scope's own providers with those
 * merged for the traders scope. Its Factory lets the traders scope create it and also bind it as a
 * ProfileFlowComponent.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.common.feature.profile.domain.di.BaseProfileScopeFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = ProfileScope::class)
@SingleIn(ProfileScope::class)
@ContributesSubcomponent(scope = ProfileScope::class)
interface ProfileInTraders : BaseProfileScopeFlowComponent {
    @MergedViewModels(scope = ProfileScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * Kotlin Set plus returns the union of both sets, so a provider that is equal to one in the
     * traders set appears once.
     */
    @MergedViewModels(scope = ProfileScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = TradersScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(TradersScope::class)
    interface Factory {
        fun createProfileInTraders(): ProfileInTraders

        /**
         * Code that asks for a ProfileFlowComponent gets the result of createProfileInTraders,
         * which works only because ProfileInTraders is a subtype of ProfileFlowComponent.
         */
        @Provides
        fun provideProfileFlowComponent(
            factory: Factory
        ): ProfileFlowComponent = factory.createProfileInTraders()
    }
}
