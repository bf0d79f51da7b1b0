/*
 * Declares the finance child component that sits under the authorized scope and holds one instance
 * of each @SingleIn(FinancesScope) binding. Its nested factory is contributed to AuthorizedScope,
 * so an authorized component can build it and hand it out as FinancesFlowComponent.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.feature.finances.domain.di.BaseFinancesScopeFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn


import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@SingleIn(FinancesScope::class)
@ChildComponent(FinancesScope::class)
@ContributesSubcomponent(
    scope = FinancesScope::class,
)
interface FinancesInAuthorized :
    BaseFinancesScopeFlowComponent {

    @ContributesSubcomponent.Factory(
        scope = AuthorizedScope::class,
    )
    interface Factory {

        fun createFinancesInAuthorized(
        ): FinancesInAuthorized

        /**
         * No scope annotation is on this provider, so each injection of FinancesFlowComponent gets
         * a new FinancesInAuthorized from the factory.
         */
        @Provides
        fun provideFinancesFlowComponent(
            factory: FinancesInAuthorized.Factory,
        ): FinancesFlowComponent = factory.createFinancesInAuthorized()
    }

    @Provides
    @MergedViewModels(
        scope = FinancesScope::class,
    )
    /**
     * Returns a new set that joins this scope's viewModelProviders() with the parent's set, so
     * view models from both scopes are found under the FinancesScope qualifier. Equal entries
     * appear once, and the parent's set is not changed.
     */
    fun parentViewModelProviders(
        @MergedViewModels(
            scope = AuthorizedScope::class,
        )
        parentViewModelProviders: Set<@JvmSuppressWildcards ViewModelProvider>,
    ): Set<@JvmSuppressWildcards ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @MergedViewModels(
        scope = FinancesScope::class,
    )
    override fun flowViewModelProviders(
    ): Set<@JvmSuppressWildcards ViewModelProvider>
}
