/*
 * Wires the app-flow level of the dependency graph under the cabinet foreground component given as
 * parentComponent, and reaches that component's own parent for user mode and the analytics engine.
 * The coroutine scope and coordinator factory live in this instance's LazyMap and are made once,
 * while flow components and view-model provider sets are rebuilt on every call.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.common.app.routing.AppFlowCoordinator
import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import ru.evlarex.analytics.AnalyticsEngine

class InjectAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent) : AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {
    /**
     * Per-instance kotlin-inject cache: get(key, init) runs init the first time a key is asked for
     * and returns the stored value afterwards.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * The inner factory is stored under the same type key with a trailing ?, so it is cached apart
     * from the outer one, and both receive the one cached scope. Each time a coordinator is built,
     * the builder lambda asks the parent for its app flow component, which the parent does not
     * cache.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AppFlowState, AppFlowResult> = _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.app.routing.AppFlowState, com.garmetor.common.app.routing.AppFlowResult>", fun (): CoordinatorFactory<AppFlowState, AppFlowResult> {
                // The outer factory wraps a separately scoped factory that builds the AppFlowCoordinator
                return this.coordinatorFactoryProvider(this.coroutineScope(), _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.app.routing.AppFlowState, com.garmetor.common.app.routing.AppFlowResult>?", fun () = this.provideAppFlowCoordinator(this.coroutineScope()) { scope: CoroutineScope, state: AppFlowState ->
                    AppFlowCoordinator(scope, state, parentComponent.appFlowComponent(), parentComponent.uiActionMediator(), parentComponent.linearFlowEngineStore())
                }))
            })

    override fun coroutineScope(): CoroutineScope = _scoped.get("@FlowCoroutineScope(scope=AppFlowScope)kotlinx.coroutines.CoroutineScope", fun (): CoroutineScope {
                return this.providesAppFlowScopeCoroutineScope()
            })

    /**
     * Like the other flow components here, this is not cached: each call makes a new in-app
     * factory and a new component from it.
     */
    override fun authFlowComponent(): AuthFlowComponent = this.provideAuthFlowComponent(this.provideAuthInAppFactory())

    override fun chatsFlowComponent(): ChatsFlowComponent = this.provideChatsFlowComponent(this.provideChatsInAppFactory())

    override fun flowViewModelProviders(): Set<ViewModelProvider> = this.parentViewModelProviders(setOf(parentComponent.emptyMergedViewModelProviders()))

    override fun onboardingFlowComponent(): OnboardingFlowComponent = this.provideOnboardingFlowComponent(this.provideOnboardingInAppFactory())

    override fun registrationFlowComponent(): RegistrationFlowComponent = this.provideRegistrationFlowComponent(this.provideRegistrationInAppFactory())

    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(this.emptyViewModelProviders())

    override fun userModeModel(): UserModeModel = parentComponent.parentComponent.userModelModel()

    override fun appsFlyerEngine(): AnalyticsEngine = parentComponent.parentComponent.appsFlyerAnalyticsEngine()
}
