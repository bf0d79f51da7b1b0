/*
 * Declares a traders-scope subcomponent that is contributed to the authorized scope, with
 * singletons kept per instance. Its Factory creates the subcomponent and also exposes it as a
 * TradersFlowComponent. The flow's view model providers are the merged TradersScope set, to which
 * parentViewModelProviders adds the authorized scope's set.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.domain.di.BaseTradersScopeFlowComponent
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(
  scope = TradersScope::class,
)
@ContributesSubcomponent(
  scope = TradersScope::class,
)
@SingleIn(TradersScope::class)
public interface TradersInAuthorized : BaseTradersScopeFlowComponent {
  @MergedViewModels(TradersScope::class)
  override fun flowViewModelProviders(): Set<ViewModelProvider>

  /**
   * Because the factory is contributed to AuthorizedScope, the authorized component implements it,
   * and provideTradersFlowComponent can request Factory as that component.
   */
  @ContributesSubcomponent.Factory(AuthorizedScope::class)
  public interface Factory {
    public fun createTradersInAuthorized(): TradersInAuthorized

    // The provider is unscoped, so every injection creates a new TradersInAuthorized.
    @Provides
    public fun provideTradersFlowComponent(factory: Factory): TradersFlowComponent =
        factory.createTradersInAuthorized()
  }

  // Makes the authorized scope's view model providers available in the traders scope.
  @MergedViewModels(TradersScope::class)
  @Provides
  public fun parentViewModelProviders(@MergedViewModels(AuthorizedScope::class)
      parentViewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders
}
