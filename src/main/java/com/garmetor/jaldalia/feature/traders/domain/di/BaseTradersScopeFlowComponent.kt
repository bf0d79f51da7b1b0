/*
 * Wires the traders flow's graph for TradersScope by supplying one MainScope-based CoroutineScope,
 * reusing it to build the coordinator factory, and exposing the view-model provider set. The scope
 * provider and the coroutineScope() accessor share the FlowCoroutineScope qualifier, so both
 * resolve to the same component-wide instance.
 */
package com.garmetor.jaldalia.feature.traders.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * ContributesTo merges these bindings into the component generated for TradersScope.
 */
@ContributesTo(TradersScope::class)
interface BaseTradersScopeFlowComponent : TradersFlowComponent {

    @FlowCoroutineScope(TradersScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, and SingleIn keeps one instance
     * per component for the accessor and coordinatorFactoryProvider.
     */
    @Provides
    @SingleIn(TradersScope::class)
    @FlowCoroutineScope(TradersScope::class)
    fun providesTradersScopeCoroutineScope(): CoroutineScope = MainScope()

    /**
     * When the graph has no CoordinatorFactory binding, kotlin-inject uses the null default and a
     * plain Coordinator on the flow's scope is made; a factory handed in is forwarded unchanged.
     */
    @Provides
    @SingleIn(TradersScope::class)
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(TradersScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<TradersFlowState, TradersFlowResult>? = null
    ): CoordinatorFactory<TradersFlowState, TradersFlowResult> = factory ?: CoordinatorFactory { initialState -> Coordinator(scope, initialState) }

    /**
     * Overrides the parent accessor so the provider set is looked up under the ScopedViewModel
     * qualifier for TradersScope.
     */
    @ScopedViewModel(TradersScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
