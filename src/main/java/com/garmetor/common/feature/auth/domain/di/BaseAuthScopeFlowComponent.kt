/*
 * Supplies the auth flow component's bindings: one supervisor coroutine scope for the flow, a
 * coordinator factory forwarding to an optionally bound inner factory, and qualified overrides
 * exposing the scope and view model set.
 */
package com.garmetor.common.feature.auth.domain.di

import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Base scoped flow component for the auth graph.
 */
@ContributesTo(AuthScope::class)
interface BaseAuthScopeFlowComponent : AuthFlowComponent {

  /**
   * The inner factory is checked only when create runs, so the graph still builds without it and
   * the first create call throws IllegalArgumentException.
   */
  @SingleIn(AuthScope::class)
  @Provides
  fun coordinatorFactoryProvider(
    @FlowCoroutineScope(AuthScope::class) scope: CoroutineScope,
    factory: CoordinatorFactory<AuthFlowState, AuthFlowResult>? = null,
  ): CoordinatorFactory<AuthFlowState, AuthFlowResult> = CoordinatorFactory { state ->
    requireNotNull(factory).create(state)
  }

  /**
   * One scope per component; SupervisorJob stops a failed child from cancelling the rest, and with
   * no dispatcher set, launches use Dispatchers.Default.
   */
  @Provides
  @SingleIn(AuthScope::class)
  @FlowCoroutineScope(AuthScope::class)
  fun providesAuthScopeCoroutineScope(): CoroutineScope = CoroutineScope(
    SupervisorJob(),
  )

  @FlowCoroutineScope(AuthScope::class)
  override fun coroutineScope(): CoroutineScope

  @ScopedViewModel(AuthScope::class)
  override fun viewModelProviders(): Set<ViewModelProvider>
}
