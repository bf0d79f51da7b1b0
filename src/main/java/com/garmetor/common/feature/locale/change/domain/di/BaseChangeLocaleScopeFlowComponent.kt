/*
 * Supplies per-flow dependencies for the change-locale flow through kotlin-inject, contributed to
 * ChangeLocaleScope. One main-thread coroutine scope is created per component and tagged with the
 * flow qualifier. That same qualified scope is exposed through coroutineScope() and passed into
 * the coordinator factory, so coordinators run on the flow's scope. The abstract overrides only
 * add qualifiers, so the inherited accessors resolve to the scope-specific bindings.
 */
package com.garmetor.common.feature.locale.change.domain.di

import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ChangeLocaleScope::class)
public interface BaseChangeLocaleScopeFlowComponent : ChangeLocaleFlowComponent {
    /**
     * MainScope() uses the main dispatcher with a supervisor job; SingleIn keeps one instance per
     * component, shared by every consumer.
     */
    @SingleIn(ChangeLocaleScope::class)
    @FlowCoroutineScope(ChangeLocaleScope::class)
    @Provides
    public fun providesChangeLocaleScopeCoroutineScope(): CoroutineScope = MainScope()
    
    @ScopedViewModel(ChangeLocaleScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
    
    @FlowCoroutineScope(ChangeLocaleScope::class)
    override fun coroutineScope(): CoroutineScope
    
    /**
     * The null default lets the graph fall back when no factory is bound: then each call with a
     * state builds Coordinator(scope, state) on the flow scope. A bound factory is returned
     * unchanged.
     */
    @SingleIn(ChangeLocaleScope::class)
    @Provides
    public fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ChangeLocaleScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ChangeLocaleFlowState, ChangeLocaleFlowResult>? = null,
    ): CoordinatorFactory<ChangeLocaleFlowState, ChangeLocaleFlowResult> = factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }
}
