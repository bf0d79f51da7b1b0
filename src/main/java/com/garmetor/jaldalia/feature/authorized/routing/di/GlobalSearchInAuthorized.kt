/*
 * Declares the global search flow as a child component. It is scoped to GlobalSearchScope and
 * picks up that scope's contributions. Its Factory is contributed to AuthorizedScope, so the
 * authorized component can create it. The flow's view model set joins this flow's providers with
 * the set merged for AuthorizedScope, so a screen in this flow can also reach view models that the
 * parent offers.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.globalsearch.domain.di.BaseGlobalSearchScopeFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchScope
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * Child component of [AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 */
@SingleIn(GlobalSearchScope::class)
@ContributesSubcomponent(scope = GlobalSearchScope::class)
@ChildComponent(scope = GlobalSearchScope::class)
interface GlobalSearchInAuthorized : BaseGlobalSearchScopeFlowComponent {

    @MergedViewModels(scope = GlobalSearchScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * Set plus returns a new set: this component's viewModelProviders() first, then the parent's
     * entries, and an entry equal to one already present is kept once. The Inject subclass answers
     * flowViewModelProviders() by passing the parent's flow set into this method.
     */
    @MergedViewModels(scope = GlobalSearchScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = AuthorizedScope::class)
        parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(scope = AuthorizedScope::class)
    interface Factory {

        fun createGlobalSearchInAuthorized(): GlobalSearchInAuthorized

        /**
         * This provider has no scope annotation. Each injection of GlobalSearchFlowComponent
         * therefore calls the factory again and receives a new child component with its own empty
         * cache.
         */
        @Provides
        fun provideGlobalSearchFlowComponent(
            factory: Factory,
        ): GlobalSearchFlowComponent = factory.createGlobalSearchInAuthorized()
    }
}
