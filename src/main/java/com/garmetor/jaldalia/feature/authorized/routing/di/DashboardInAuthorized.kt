/*
 * Declares a dashboard-scoped child component that lives inside the authorized scope, so dashboard
 * bindings exist once per component instance and can still reach authorized-scope bindings. Its
 * view-model provider set is the dashboard's own providers plus every provider merged into the
 * authorized scope. Its factory is contributed to the authorized scope, where it both creates the
 * component and exposes it as the DashboardFlowComponent.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.domain.di.BaseDashboardScopeFlowComponent
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = DashboardScope::class)
@SingleIn(DashboardScope::class)
@ContributesSubcomponent(scope = DashboardScope::class)
interface DashboardInAuthorized : BaseDashboardScopeFlowComponent {

    /**
     * Shares the DashboardScope qualifier with parentViewModelProviders below, so the override is
     * served by that combined set.
     */
    @MergedViewModels(scope = DashboardScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Joins the dashboard's own view models with those of the authorized scope.
    @MergedViewModels(scope = DashboardScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = AuthorizedScope::class)
        parentViewModelProviders: Set<@JvmSuppressWildcards ViewModelProvider>
    ): Set<@JvmSuppressWildcards ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Contributed to AuthorizedScope, so the authorized component implements this factory and its
     * graph can inject it.
     */
    @ContributesSubcomponent.Factory(scope = AuthorizedScope::class)
    interface Factory {
        fun createDashboardInAuthorized(): DashboardInAuthorized

        /**
         * Carries no scope annotation, so each injection of DashboardFlowComponent builds a fresh
         * dashboard component with its own single instances.
         */
        @Provides
        fun provideDashboardFlowComponent(factory: DashboardInAuthorized.Factory): DashboardFlowComponent =
            factory.createDashboardInAuthorized()
    }
}
