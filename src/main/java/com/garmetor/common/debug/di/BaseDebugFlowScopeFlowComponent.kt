/*
 * Contributes the DebugFlowScope bindings behind DebugFlowComponent: the coordinator factory, a
 * scope-wide coroutine scope and the scoped view-model providers. The qualified overrides make the
 * component's accessors return the qualified bindings declared here.
 */
package com.garmetor.common.debug.di

import com.garmetor.common.debug.navigation.DebugFlowComponent
import com.garmetor.common.debug.navigation.DebugFlowResult
import com.garmetor.common.debug.navigation.DebugFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(DebugFlowScope::class)
interface BaseDebugFlowScopeFlowComponent : DebugFlowComponent {
    /**
     * There is one coordinator factory per DebugFlowScope: the one DebugFlowRoutingModule binds;
     * throws IllegalStateException when none is bound.
     */
    @SingleIn(DebugFlowScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(DebugFlowScope::class) coroutineScope: CoroutineScope,
        factory: CoordinatorFactory<DebugFlowState, DebugFlowResult>? = null,
    ): CoordinatorFactory<DebugFlowState, DebugFlowResult> {
        // The null default lets the graph compile with no factory bound; being SingleIn, the
        // unwrapped factory is created once per DebugFlowScope.
        return checkNotNull(factory)
    }

    @FlowCoroutineScope(DebugFlowScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing child does not
     * cancel the others; one scope is created per DebugFlowScope.
     */
    @SingleIn(DebugFlowScope::class)
    @Provides
    @FlowCoroutineScope(DebugFlowScope::class)
    fun providesDebugFlowScopeCoroutineScope(): CoroutineScope = MainScope()

    @ScopedViewModel(DebugFlowScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
