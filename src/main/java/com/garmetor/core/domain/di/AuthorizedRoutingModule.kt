/*
 * Supplies an optional coordinator factory for the authorized flow, capturing that scope's flow
 * coroutine scope so callers only provide an AuthorizedFlowState.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowCoordinator
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface AuthorizedRoutingModule {
    /**
     * The default null means that when no coordinator lambda is bound, the provider yields null
     * instead of failing. A bound lambda is wrapped once per scope, and each state then creates a
     * coordinator on the same coroutine scope.
     */
    @Provides
    @SingleIn(AuthorizedScope::class)
    fun provideAuthorizedFlowCoordinator(
        @FlowCoroutineScope(AuthorizedScope::class)
        scope: CoroutineScope,
        factory: ((CoroutineScope, AuthorizedFlowState) -> AuthorizedFlowCoordinator)? = null,
    ): CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult>? = factory?.let { create ->
        CoordinatorFactory { state -> create(scope, state) }
    }
}
