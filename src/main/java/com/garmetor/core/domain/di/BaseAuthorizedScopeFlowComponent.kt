/*
 * Wires the authorized flow into the AuthorizedScope graph. It provides one coroutine scope per
 * scope instance, marked with the FlowCoroutineScope qualifier. That scope is injected into
 * coordinatorFactoryProvider, which builds the coordinator factory from it unless another factory
 * is already bound.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowCoordinator
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface BaseAuthorizedScopeFlowComponent : AuthorizedFlowComponent {

    /**
     * The qualifier selects the view model provider set bound for AuthorizedScope.
     */
    @ScopedViewModel(AuthorizedScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * Re-declared with the qualifier so the inherited accessor resolves to the flow scope provided
     * below.
     */
    @FlowCoroutineScope(AuthorizedScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope
     * itself.
     */
    @SingleIn(AuthorizedScope::class)
    @FlowCoroutineScope(AuthorizedScope::class)
    @Provides
    fun providesAuthorizedScopeCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * When no factory is bound, kotlin-inject uses the null default, so
     * AuthorizedFlowCoordinator.Factory is built on the flow scope.
     */
    @SingleIn(AuthorizedScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope,
        coordinatorFactory: CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult>? = null,
    ): CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult> =
        coordinatorFactory ?: AuthorizedFlowCoordinator.Factory(coroutineScope)
}
