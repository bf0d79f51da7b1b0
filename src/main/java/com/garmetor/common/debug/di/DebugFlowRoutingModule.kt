/*
 * Turns an optional function that builds a DebugFlowCoordinator into a CoordinatorFactory for the
 * debug flow scope. It fills in the scope's coroutine scope itself, so callers pass only a
 * DebugFlowState.
 */
package com.garmetor.common.debug.di

import com.garmetor.common.debug.navigation.DebugFlowCoordinator
import com.garmetor.common.debug.navigation.DebugFlowResult
import com.garmetor.common.debug.navigation.DebugFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(scope = com.garmetor.common.debug.di.DebugFlowScope::class)
interface DebugFlowRoutingModule {
  /**
   * If no factory function is bound, the default null passes through ?.let and the provider
   * returns null. Otherwise each call with a state s runs create(coroutineScope, s), and every
   * call reuses the one injected coroutine scope.
   */
  @SingleIn(com.garmetor.common.debug.di.DebugFlowScope::class)
  @Provides
  fun provideDebugFlowCoordinator(
    @FlowCoroutineScope(scope = com.garmetor.common.debug.di.DebugFlowScope::class)
    coroutineScope: CoroutineScope,
    factory: ((CoroutineScope, DebugFlowState) -> DebugFlowCoordinator)? = null,
  ): CoordinatorFactory<DebugFlowState, DebugFlowResult>? = factory?.let { create ->
    CoordinatorFactory { state -> create(coroutineScope, state) }
  }
}
