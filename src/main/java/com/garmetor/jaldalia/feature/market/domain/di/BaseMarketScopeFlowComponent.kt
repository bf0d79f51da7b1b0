/*
 * Wires the market flow's DI scope: one main-thread coroutine scope per MarketScope, shared by the
 * flow component and the coordinator factory, plus the scoped view model provider set. The factory
 * provider takes an optional override and otherwise builds coordinators on that shared scope.
 */
package com.garmetor.jaldalia.feature.market.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.market.routing.MarketFlowResult
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MarketScope::class)
interface BaseMarketScopeFlowComponent : MarketFlowComponent {

  @FlowCoroutineScope(MarketScope::class)
  override fun coroutineScope(): CoroutineScope

  /**
   * Scoped once per MarketScope, so every user of this qualifier shares one MainScope, which runs
   * on the main dispatcher under a SupervisorJob.
   */
  @SingleIn(MarketScope::class)
  @Provides
  fun providesMarketScopeCoroutineScope(
  ): @FlowCoroutineScope(MarketScope::class) CoroutineScope = MainScope()

  /**
   * With no binding for factory, kotlin-inject uses the null default, and a plain coordinator then
   * holds the state.
   */
  @SingleIn(MarketScope::class)
  @Provides
  fun coordinatorFactoryProvider(
    @FlowCoroutineScope(MarketScope::class) scope: CoroutineScope,
    factory: (CoordinatorFactory<MarketFlowState, MarketFlowResult>)? = null,
  ): CoordinatorFactory<MarketFlowState, MarketFlowResult> {
    // Each invocation of the default factory builds a fresh Coordinator from the given state on
    // the shared scope.
    return factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }
  }

  @ScopedViewModel(MarketScope::class)
  override fun viewModelProviders(): Set<ViewModelProvider>

}
