/*
 * Implements the onboarding component as a child of a parent component. Each dependency comes
 * either from its own cache or from an ancestor further up the chain. The coordinator factory and
 * the coroutine scope are each created once per component and kept in _scoped. The factory is
 * built from that cached scope, so both share one lifetime. View model providers are rebuilt on
 * every call. The flow providers join this component's own set with the parent's flow set.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowState
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

class InjectOnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : OnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    // Scoped instances, cached by their type key
    override val _scoped: LazyMap = LazyMap()

    override fun coordinatorFactory(): CoordinatorFactory<OnboardingFlowState, OnboardingFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.onboarding.routing.OnboardingFlowState, com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult>") {
            // This calls coroutineScope(), which is itself cached, so the factory receives the
            // same CoroutineScope instance that any other caller of coroutineScope() gets.
            coordinatorFactoryProvider(coroutineScope())
        }

    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=OnboardingScope)kotlinx.coroutines.CoroutineScope") {
            providesOnboardingScopeCoroutineScope()
        }

    /**
     * The parent's flow set is passed into parentViewModelProviders, which adds this component's
     * own viewModelProviders() in front of it.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * This component holds no TargetApp, so the call goes three levels up the parent chain.
     */
    override fun targetApp(): TargetApp =
        parentComponent.parentComponent.parentComponent.targetApp()

    /**
     * A new set is built on each call. The view model's two dependencies come from different
     * ancestors: analytics from three levels up and uiActionMediator from two.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindOnboardingViewModel {
            OnboardingViewModel(
                parentComponent.parentComponent.parentComponent.analytics(),
                parentComponent.parentComponent.uiActionMediator(),
            )
        },
    )
}
