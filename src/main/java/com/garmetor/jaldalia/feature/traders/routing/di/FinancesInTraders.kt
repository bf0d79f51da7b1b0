/*
 * Declares the finances-scope child component used inside the traders flow. The traders component
 * implements the nested Factory, and that Factory also binds FinancesFlowComponent to a newly
 * created child. The child's view model set combines its own providers with those of the traders
 * scope.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.common.feature.finances.domain.di.BaseFinancesScopeFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = FinancesScope::class)
@SingleIn(FinancesScope::class)
@ContributesSubcomponent(scope = FinancesScope::class)
interface FinancesInTraders : BaseFinancesScopeFlowComponent {

    /**
     * The concrete component implements this by passing the parent's providers to
     * parentViewModelProviders, so the flow sees both sets.
     */
    @MergedViewModels(scope = FinancesScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Exposes the view models of the traders scope to the finances scope.
    @MergedViewModels(scope = FinancesScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = TradersScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(scope = TradersScope::class)
    interface Factory {
        fun createFinancesInTraders(): FinancesInTraders

        /**
         * This binding has no scope annotation, so each request for FinancesFlowComponent creates
         * a new child with an empty cache through createFinancesInTraders.
         */
        @Provides
        fun provideFinancesFlowComponent(
            factory: FinancesInTraders.Factory,
        ): FinancesFlowComponent {
            return factory.createFinancesInTraders()
        }
    }
}
