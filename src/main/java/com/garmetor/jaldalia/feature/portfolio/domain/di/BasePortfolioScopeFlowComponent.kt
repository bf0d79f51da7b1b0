/*
 * Wires the portfolio scope's flow layer under kotlin-inject with anvil contributions. It creates
 * one main-thread coroutine scope per scope component and builds the coordinator factory from that
 * scope. It also exposes the scope and the scoped view model providers that PortfolioFlowComponent
 * requires. The coroutine scope is resolved before the factory, since the default coordinator
 * captures it.
 */
package com.garmetor.jaldalia.feature.portfolio.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(PortfolioScope::class)
interface BasePortfolioScopeFlowComponent : PortfolioFlowComponent {

    /**
     * One coordinator factory per PortfolioScope component. When no CoordinatorFactory binding
     * exists, kotlin-inject uses the null default for factory and a plain coordinator holds the state.
     */
    @SingleIn(PortfolioScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(PortfolioScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<PortfolioFlowState, Unit>? = null,
    ): CoordinatorFactory<PortfolioFlowState, Unit> = factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }

    @FlowCoroutineScope(PortfolioScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, and SingleIn makes every request
     * within one component share this instance.
     */
    @FlowCoroutineScope(PortfolioScope::class)
    @SingleIn(PortfolioScope::class)
    @Provides
    fun providesPortfolioScopeCoroutineScope(): CoroutineScope =
        MainScope()

    /**
     * Qualified so it resolves the view model provider set bound for PortfolioScope.
     */
    @ScopedViewModel(PortfolioScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
