/*
 * Defines the Finances-scope child component that is opened from inside the More scope. Its view
 * model set joins the Finances providers with the set merged for MoreScope, and its nested Factory
 * both builds the component and serves it as the FinancesFlowComponent, so code that asks for the
 * flow component gets a FinancesInMore without knowing about More.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.common.feature.finances.domain.di.BaseFinancesScopeFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * Bindings marked SingleIn(FinancesScope) are created once for each instance of this component,
 * not once per app.
 */
@SingleIn(FinancesScope::class)
@ContributesSubcomponent(scope = FinancesScope::class)
@ChildComponent(scope = FinancesScope::class)
interface FinancesInMore : BaseFinancesScopeFlowComponent {

    /**
     * Overridden so callers receive the set qualified for FinancesScope, which is the combined set
     * built by parentViewModelProviders below.
     */
    @MergedViewModels(scope = FinancesScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the view models merged in the More scope available in the Finances scope.
    @MergedViewModels(scope = FinancesScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = MoreScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Contributed to MoreScope, so the More-side component implements this factory and can open
     * Finances as its child.
     */
    @ContributesSubcomponent.Factory(scope = MoreScope::class)
    interface Factory {

        fun createFinancesInMore(): FinancesInMore

        /**
         * No scope annotation is shown here, so requests for FinancesFlowComponent call
         * createFinancesInMore on the factory.
         */
        @Provides
        fun provideFinancesFlowComponent(factory: Factory): FinancesFlowComponent =
            factory.createFinancesInMore()
    }
}
