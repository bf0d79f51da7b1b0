/*
 * Declares the market flow as a child component of the authorized scope, with scoped singletons
 * held per market component. Its Factory is contributed to AuthorizedScope, and
 * provideMarketFlowComponent exposes a component built through createMarketInAuthorized as a
 * MarketFlowComponent.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.market.domain.di.BaseMarketScopeFlowComponent
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(MarketScope::class)
@SingleIn(MarketScope::class)
@ContributesSubcomponent(MarketScope::class)
interface MarketInAuthorized : BaseMarketScopeFlowComponent {

    /**
     * Supplied by the merged set that parentViewModelProviders below provides under the same
     * qualifier.
     */
    @MergedViewModels(MarketScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * Puts this flow's own providers first and the authorized scope's providers after them. Set
     * plus keeps one copy of any provider that equals one already present.
     */
    @MergedViewModels(MarketScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(AuthorizedScope::class) parentViewModelProviders: Set<ViewModelProvider>
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(AuthorizedScope::class)
    interface Factory {
        fun createMarketInAuthorized(): MarketInAuthorized

        @Provides
        fun provideMarketFlowComponent(
            factory: Factory
        ): MarketFlowComponent = factory.createMarketInAuthorized()
    }
}
