/*
 * Declares the more flow as a child component under the authorized scope, with a per-component
 * singleton scope. A factory is contributed to AuthorizedScope, and a provider exposes the created
 * component as MoreFlowComponent.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.BaseMoreScopeFlowComponent
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(MoreScope::class)
@SingleIn(MoreScope::class)
@ContributesSubcomponent(MoreScope::class)
interface MoreInAuthorized : BaseMoreScopeFlowComponent {

    @MergedViewModels(MoreScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * Returns a new set on every call: this flow's own providers first, then the authorized
     * scope's.
     */
    @MergedViewModels(MoreScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(AuthorizedScope::class) parentViewModelProviders: Set<ViewModelProvider>
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(AuthorizedScope::class)
    interface Factory {
        fun createMoreInAuthorized(): MoreInAuthorized

        /**
         * Each time it runs, it creates the component through createMoreInAuthorized.
         */
        @Provides
        fun provideMoreFlowComponent(
            factory: Factory
        ): MoreFlowComponent = factory.createMoreInAuthorized()
    }
}
