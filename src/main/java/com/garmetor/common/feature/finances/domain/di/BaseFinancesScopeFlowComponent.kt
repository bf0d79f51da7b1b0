/*
 * Provides the Finances flow graph with one MainScope-backed coroutine scope per component. It
 * shares that scope with the coordinator providers under the FlowCoroutineScope qualifier. It
 * turns the optional coordinator factory into a mandatory one and exposes the qualified view model
 * provider set to users of FinancesFlowComponent.
 */
package com.garmetor.common.feature.finances.domain.di

import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = FinancesScope::class)
interface BaseFinancesScopeFlowComponent : FinancesFlowComponent {

    /**
     * Turns the nullable factory from FinancesRoutingModule into a required one; throws
     * IllegalStateException when no coordinator creator is bound.
     */
    @Provides
    @SingleIn(FinancesScope::class)
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(scope = FinancesScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<FinancesFlowState, FinancesFlowResult>? = null,
    ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult> {
        return checkNotNull(factory)
    }

    /**
     * The qualifier makes callers receive the same single scope that
     * providesFinancesScopeCoroutineScope creates.
     */
    @FlowCoroutineScope(scope = FinancesScope::class)
    override fun coroutineScope(): CoroutineScope

    @Provides
    @SingleIn(FinancesScope::class)
    @FlowCoroutineScope(scope = FinancesScope::class)
    fun providesFinancesScopeCoroutineScope(): CoroutineScope {
        // MainScope pairs a SupervisorJob with Dispatchers.Main, so one failing child does not
        // cancel its siblings.
        return MainScope()
    }

    /**
     * The graph must supply a set under this same qualifier for this scope.
     */
    @ScopedViewModel(FinancesScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
