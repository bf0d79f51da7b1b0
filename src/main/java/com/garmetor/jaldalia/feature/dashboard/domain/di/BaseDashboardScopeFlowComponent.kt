/*
 * Joins the DashboardScope graph and fulfils the dashboard flow contract, exposing the inherited
 * coroutine scope and view-model providers under DashboardScope qualifiers. Both providers here
 * are single per component, so coroutineScope() and every coordinator built by the fallback
 * factory share one MainScope.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(DashboardScope::class)
public interface BaseDashboardScopeFlowComponent : DashboardFlowComponent {
    /**
     * The qualifier ties this accessor to the scoped provider below, not to any other
     * CoroutineScope binding.
     */
    @FlowCoroutineScope(scope = DashboardScope::class)
    override fun coroutineScope(): CoroutineScope

    @ScopedViewModel(DashboardScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * MainScope combines a SupervisorJob with the main dispatcher, so one failing child coroutine
     * does not cancel its siblings.
     */
    @Provides
    @SingleIn(DashboardScope::class)
    @FlowCoroutineScope(scope = DashboardScope::class)
    public fun providesDashboardScopeCoroutineScope(): CoroutineScope = MainScope()

    /**
     * When a factory is bound it is returned unchanged and the scope argument goes unused.
     */
    @Provides
    @SingleIn(DashboardScope::class)
    public fun coordinatorFactoryProvider(
        @FlowCoroutineScope(scope = DashboardScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<DashboardFlowState, DashboardFlowResult>? = null
    ): CoordinatorFactory<DashboardFlowState, DashboardFlowResult> {
        // With the null default the graph still resolves when no factory is bound; a plain
        // coordinator then holds the state.
        return factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }
    }
}
