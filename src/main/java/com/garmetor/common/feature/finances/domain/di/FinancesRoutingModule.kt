package com.garmetor.common.feature.finances.domain.di

import com.garmetor.common.feature.finances.routing.FinancesFlowCoordinator
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Supplies the nullable coordinator factory whose exact type BaseFinancesScopeFlowComponent asks
 * for.
 */
@ContributesTo(scope = FinancesScope::class)
interface FinancesRoutingModule {

    /**
     * Built once per FinancesScope component. Yields null when no coordinator lambda is bound;
     * otherwise each coordinator gets the flow's shared scope and the requested state.
     */
    @Provides
    @SingleIn(FinancesScope::class)
    fun provideFinancesFlowCoordinator(
        @FlowCoroutineScope(scope = FinancesScope::class)
        scope: CoroutineScope,
        factory: ((CoroutineScope, FinancesFlowState) -> FinancesFlowCoordinator)? = null,
    ): CoordinatorFactory<FinancesFlowState, FinancesFlowResult>? {
        return factory?.let { create -> CoordinatorFactory { flowState -> create(scope, flowState) } }
    }
}
