/*
 * Declares the registration scope as a child of the app flow scope. The Factory creates it and
 * also binds it as RegistrationFlowComponent. The scope's view-model providers are its own set
 * joined with the parent's, and flowViewModelProviders exposes that joined set.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.feature.registration.domain.BaseRegistrationScopeFlowComponent
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(scope = RegistrationScope::class)
@SingleIn(RegistrationScope::class)
@ChildComponent(scope = RegistrationScope::class)
interface RegistrationInApp : BaseRegistrationScopeFlowComponent {

    @ContributesSubcomponent.Factory(scope = AppFlowScope::class)
    interface Factory {

        fun createRegistrationInApp(): RegistrationInApp

        /**
         * This binding has no scope annotation, so each injection of RegistrationFlowComponent
         * calls the factory again and gets its own instance.
         */
        @Provides
        fun provideRegistrationFlowComponent(
            factory: RegistrationInApp.Factory,
        ): RegistrationFlowComponent = factory.createRegistrationInApp()
    }

    /**
     * Set union drops duplicates: own providers {A, B} plus parent {B, C} give {A, B, C}.
     */
    @MergedViewModels(scope = RegistrationScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = AppFlowScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * The RegistrationScope qualifier ties this accessor to the joined set from
     * parentViewModelProviders.
     */
    @MergedViewModels(scope = RegistrationScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>
}
