/*
 * Wraps an optionally bound auth coordinator constructor into a CoordinatorFactory tied to the
 * auth flow coroutine scope, or yields null when no constructor is bound.
 */
package com.garmetor.common.feature.auth.domain.di

import com.garmetor.common.feature.auth.routing.AuthFlowCoordinator
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthScope::class)
interface AuthRoutingModule {

  @Provides
  @SingleIn(AuthScope::class)
  fun provideAuthFlowCoordinator(
    @FlowCoroutineScope(AuthScope::class) scope: CoroutineScope,
    factory: ((
      CoroutineScope,
      AuthFlowState,
    ) -> AuthFlowCoordinator)? = null,
  ): CoordinatorFactory<AuthFlowState, AuthFlowResult>? {
    // With no constructor in the graph, the default null applies, so no factory is produced at all
    // rather than one that fails later.
    val create = factory ?: return null
    return CoordinatorFactory { state ->
      create(scope, state)
    }
  }
}
