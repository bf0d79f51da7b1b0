/*
 * Sets up the app-flow scope: a scoped view-model provider set, one coroutine scope per flow, and
 * the coordinator factory that is chosen. The coroutine scope is created once and shared by the
 * coordinator factory and by anyone calling coroutineScope().
 */
package com.garmetor.core.domain.di

import com.garmetor.common.app.routing.AppFlowCoordinator
import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppFlowScope::class)
interface BaseAppFlowScopeFlowComponent : AppFlowComponent {
    /**
     * Adds a placeholder provider so the multibound set always has at least one element, even when
     * no module contributes to this scope.
     */
    @Provides
    @IntoSet
    override fun emptyViewModelProviders(): ViewModelProvider = emptyViewModelProvider

    @ScopedViewModel(AppFlowScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * SupervisorJob keeps the scope alive when one child coroutine fails, and SingleIn makes all
     * consumers in the flow share this instance.
     */
    @Provides
    @SingleIn(AppFlowScope::class)
    @FlowCoroutineScope(AppFlowScope::class)
    fun providesAppFlowScopeCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob())
    }

    @FlowCoroutineScope(AppFlowScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * A non-null factory from AppFlowRoutingModule wins; otherwise the default
     * AppFlowCoordinator.Factory is built on the same flow scope.
     */
    @Provides
    @SingleIn(AppFlowScope::class)
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(AppFlowScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<AppFlowState, AppFlowResult>? = null,
    ): CoordinatorFactory<AppFlowState, AppFlowResult> {
        return factory ?: AppFlowCoordinator.Factory(scope)
    }
}
