/*
 * Wires the onboarding scope's dependency graph. It provides one coroutine scope for the flow and
 * a coordinator factory built on that scope. Qualifiers route that scope and the scope's view
 * model providers into the accessors of OnboardingFlowComponent.
 */
package com.garmetor.common.feature.onboarding.domain.di

import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowState
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(OnboardingScope::class)
interface BaseOnboardingScopeFlowComponent : OnboardingFlowComponent {

    /**
     * The qualifier ties this accessor to the scope provided below.
     */
    @FlowCoroutineScope(OnboardingScope::class)
    override fun coroutineScope(): CoroutineScope

    @ScopedViewModel(OnboardingScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Main.immediate skips redispatch when already on the main thread.
     */
    @FlowCoroutineScope(OnboardingScope::class)
    @Provides
    @SingleIn(OnboardingScope::class)
    fun providesOnboardingScopeCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A supplied factory is used as is; when it is null, each state gets a Coordinator running on
     * the flow scope.
     */
    @SingleIn(OnboardingScope::class)
    @Provides
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(OnboardingScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<OnboardingFlowState, OnboardingFlowResult>? = null,
    ): CoordinatorFactory<OnboardingFlowState, OnboardingFlowResult> =
        factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }

}
