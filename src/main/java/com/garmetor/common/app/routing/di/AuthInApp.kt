/*
 * Defines the auth-scope child component that hangs off the app flow. The app-flow component
 * implements Factory, and Factory's provider turns createAuthInApp into the AuthFlowComponent
 * binding. Inside, the coroutine scope and coordinator factory from BaseAuthScopeFlowComponent are
 * redeclared as AuthScope singletons, so each component instance feeds one CoroutineScope into its
 * coordinator factory. The scope's merged view-model set is its own providers plus the
 * AppFlowScope set.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.di.BaseAuthScopeFlowComponent
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ContributesSubcomponent(scope = AuthScope::class)
@ChildComponent(scope = AuthScope::class)
@SingleIn(AuthScope::class)
interface AuthInApp : BaseAuthScopeFlowComponent {

    @MergedViewModels(scope = AuthScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * The AuthScope view-model set is this scope's own providers joined with the AppFlowScope set
     * passed in here.
     */
    @MergedViewModels(scope = AuthScope::class)
    @me.tatarka.inject.annotations.Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = AppFlowScope::class)
        parentViewModelProviders: Set<ViewModelProvider>
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Only adds annotations to the base method: one result per AuthInApp, built from the AuthScope
     * coroutine scope and the nullable coordinator factory binding in the graph.
     */
    @SingleIn(AuthScope::class)
    @me.tatarka.inject.annotations.Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(scope = AuthScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<AuthFlowState, AuthFlowResult>?,
    ): CoordinatorFactory<AuthFlowState, AuthFlowResult> =
        super.coordinatorFactoryProvider(scope, factory)

    @FlowCoroutineScope(scope = AuthScope::class)
    @SingleIn(AuthScope::class)
    @me.tatarka.inject.annotations.Provides
    override fun providesAuthScopeCoroutineScope(): CoroutineScope {
        return super.providesAuthScopeCoroutineScope()
    }

    /**
     * Contributed to AppFlowScope, so the parent component implements this interface and can
     * create auth children.
     */
    @ContributesSubcomponent.Factory(scope = AppFlowScope::class)
    fun interface Factory {
        fun createAuthInApp(): AuthInApp

        @me.tatarka.inject.annotations.Provides
        fun provideAuthFlowComponent(factory: Factory): AuthFlowComponent =
            factory.createAuthInApp()
    }
}
