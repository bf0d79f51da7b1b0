/*
 * Supplies an optional coordinator factory for the app flow, binding the flow's shared coroutine
 * scope into it so callers only pass the starting AppFlowState.
 */
package com.garmetor.core.domain.di

import com.garmetor.common.app.routing.AppFlowCoordinator
import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppFlowScope::class)
interface AppFlowRoutingModule {
    /**
     * If no coordinator lambda is bound, the default null is used and this returns null, which
     * leaves coordinatorFactoryProvider to fall back to AppFlowCoordinator.Factory.
     */
    @Provides
    @SingleIn(AppFlowScope::class)
    fun provideAppFlowCoordinator(
        @FlowCoroutineScope(AppFlowScope::class)
        scope: CoroutineScope,
        factory: ((CoroutineScope, AppFlowState) -> AppFlowCoordinator)? = null,
    ): CoordinatorFactory<AppFlowState, AppFlowResult>? = factory?.let { create ->
        CoordinatorFactory { state -> create(scope, state) }
    }
}
