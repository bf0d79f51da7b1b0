/*
 * Declares the kotlin-inject subcomponent for the app flow scope, created from the foreground
 * scope through its factory. The foreground scope gets an AppFlowComponent by calling the factory,
 * and the flow component then serves view model providers from both scopes.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.domain.di.BaseAppFlowScopeFlowComponent
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@SingleIn(AppFlowScope::class)
@ContributesSubcomponent(AppFlowScope::class)
@ChildComponent(AppFlowScope::class)
interface AppInCabinetForeground : BaseAppFlowScopeFlowComponent {
    /**
     * Resolved to the set that parentViewModelProviders supplies under the same qualifier: this
     * component's own viewModelProviders() plus the foreground scope's providers.
     */
    @MergedViewModels(AppFlowScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Passes the view model providers of the foreground scope on to this flow scope
    @MergedViewModels(AppFlowScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(ForegroundScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    @ContributesSubcomponent.Factory(ForegroundScope::class)
    fun interface Factory {
        fun createAppInCabinetForeground(): AppInCabinetForeground

        /**
         * Binds the factory's product as the AppFlowComponent, so code that needs an
         * AppFlowComponent gets an AppInCabinetForeground.
         */
        @Provides
        fun provideAppFlowComponent(factory: Factory): AppFlowComponent =
            factory.createAppInCabinetForeground()
    }
}
