/*
 * Wires the global-search flow's dependencies under GlobalSearchScope. It supplies one main-thread
 * coroutine scope per scope instance and reuses that scope to build a fallback coordinator
 * factory. It also qualifies the inherited view-model set and coroutine-scope accessors so the
 * generated component returns the bindings of this scope. Coordinators and the coroutineScope()
 * accessor therefore share the same scope object.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GlobalSearchScope::class)
interface BaseGlobalSearchScopeFlowComponent : GlobalSearchFlowComponent {

    /**
     * MainScope combines a SupervisorJob with the main dispatcher, so a failing child does not
     * cancel its siblings. SingleIn keeps one instance for each scope instance.
     */
    @SingleIn(GlobalSearchScope::class)
    @FlowCoroutineScope(GlobalSearchScope::class)
    @Provides
    fun providesGlobalSearchScopeCoroutineScope(): CoroutineScope =
        MainScope()

    /**
     * The null default lets this binding resolve even when no CoordinatorFactory is supplied for
     * this flow; a plain coordinator then holds the state.
     */
    @SingleIn(GlobalSearchScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(GlobalSearchScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<GlobalSearchFlowState, GlobalSearchFlowResult>? = null,
    ): CoordinatorFactory<GlobalSearchFlowState, GlobalSearchFlowResult> =
        factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }

    /**
     * The qualifier ties the inherited accessor to the view-model provider set bound for this
     * scope.
     */
    @ScopedViewModel(GlobalSearchScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * The same qualifier as the provider above makes this accessor return that single scoped
     * MainScope.
     */
    @FlowCoroutineScope(GlobalSearchScope::class)
    override fun coroutineScope(): CoroutineScope
}
