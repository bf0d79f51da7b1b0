/*
 * Declares the portfolio-scope dependency graph as a child of the authorized scope. The authorized
 * scope receives the factory, which is also bound as the source of PortfolioFlowComponent. View
 * model providers requested under the portfolio qualifier combine the portfolio's own set with the
 * authorized scope's set.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.domain.di.BasePortfolioScopeFlowComponent
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@SingleIn(PortfolioScope::class)
@ContributesSubcomponent(PortfolioScope::class)
@ChildComponent(PortfolioScope::class)
interface PortfolioInAuthorized : BasePortfolioScopeFlowComponent {
    /**
     * Resolved from the portfolio-qualified Set binding, which parentViewModelProviders below
     * supplies.
     */
    @MergedViewModels(PortfolioScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the view model providers of the authorized scope available in the portfolio scope.
    @MergedViewModels(PortfolioScope::class)
    @Provides
    fun parentViewModelProviders(@MergedViewModels(AuthorizedScope::class) parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(AuthorizedScope::class)
    fun interface Factory {
        fun createPortfolioInAuthorized(): PortfolioInAuthorized

        /**
         * Lets authorized-scope code request PortfolioFlowComponent while only this factory knows
         * the concrete component.
         */
        @Provides
        fun providePortfolioFlowComponent(factory: Factory): PortfolioFlowComponent = factory.createPortfolioInAuthorized()
    }
}
