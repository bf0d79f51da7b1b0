/*
 * Declares a child injection component for the change-locale scope that the profile scope can
 * create. Its factory is contributed to the profile scope, builds this component, and also
 * provides it wherever a ChangeLocaleFlowComponent is requested there. Inside the child, the
 * flow's view model provider set joins the inherited viewModelProviders() with the profile scope's
 * merged set.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.locale.change.domain.di.BaseChangeLocaleScopeFlowComponent
import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleScope
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * Contributions made to ChangeLocaleScope are merged into this component.
 */
@ContributesSubcomponent(
    scope = ChangeLocaleScope::class,
)
/**
 * Bindings marked SingleIn(ChangeLocaleScope) get one instance per component instance.
 */
@SingleIn(ChangeLocaleScope::class)
@ChildComponent(
    scope = ChangeLocaleScope::class,
)
interface ChangeLocaleInProfile : BaseChangeLocaleScopeFlowComponent {

    /**
     * Resolves to the set provided by parentViewModelProviders below, so the flow sees providers
     * of both scopes; set union keeps equal providers only once.
     */
    @MergedViewModels(scope = ChangeLocaleScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the view model providers of the profile scope available inside the change locale scope.
    @MergedViewModels(scope = ChangeLocaleScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = ProfileScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Contributed to ProfileScope, so the profile component implements this factory and can build
     * the child.
     */
    @ContributesSubcomponent.Factory(
        scope = ProfileScope::class,
    )
    interface Factory {
        fun createChangeLocaleInProfile(): ChangeLocaleInProfile

        /**
         * This binding has no scope, so each injection of ChangeLocaleFlowComponent calls the
         * factory and gets a new child.
         */
        @Provides
        fun provideChangeLocaleFlowComponent(factory: Factory): ChangeLocaleFlowComponent =
            factory.createChangeLocaleInProfile()
    }
}
