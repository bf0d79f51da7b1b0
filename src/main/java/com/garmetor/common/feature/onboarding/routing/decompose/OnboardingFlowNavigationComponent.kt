/*
 * Navigation component for the onboarding flow, which starts with a single onboarding screen.
 * Children are built by createChild, which takes the view model from the flow's registered
 * providers. Screen results and dismissal are turned into an OnboardingFlowResult and passed to
 * onFinish.
 */
package com.garmetor.common.feature.onboarding.routing.decompose

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowState
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingResult
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.core.routing.decompose.FlowComponentContext
import com.garmetor.core.routing.decompose.FlowNavigationComponent
import com.garmetor.core.routing.decompose.Node
import com.garmetor.core.routing.decompose.Screen
import kotlinx.coroutines.CoroutineScope

@Stable
class OnboardingFlowNavigationComponent(
    val initialState: OnboardingFlowState = OnboardingFlowState,
    context: FlowComponentContext,
    val component: OnboardingFlowComponent,
    val onFinish: (OnboardingFlowResult) -> Unit,
) : FlowNavigationComponent<OnboardingFlowNavigationComponent.Config, OnboardingFlowNavigationComponent.Child>(context) {

    /**
     * Child work runs on the flow component's coroutine scope rather than on a new one.
     */
    override val scope: CoroutineScope = component.coroutineScope()

    override val initialConfig: List<Config> = listOf(Config.Onboarding)

    /**
     * Delegates to createChild for each config on the stack.
     */
    override val childFactory: (Config, ComponentContext) -> Child =
        { config, context -> createChild(config, context) }

    /**
     * Login maps to AuthorizationRequested, and Register maps to RegistrationRequested.
     */
    private fun onOnboardingResult(result: OnboardingResult) {
        when (result) {
            OnboardingResult.Login -> onFinish(OnboardingFlowResult.AuthorizationRequested)
            OnboardingResult.Register -> onFinish(OnboardingFlowResult.RegistrationRequested)
        }
    }

    /**
     * Dismissing onboarding is treated the same as choosing to log in.
     */
    override fun onDismiss() {
        onFinish(OnboardingFlowResult.AuthorizationRequested)
    }

    /**
     * Results that are not an OnboardingResult, including null, are ignored.
     */
    override fun onScreenResult(result: Any?) {
        when (result) {
            is OnboardingResult -> onOnboardingResult(result)
            else -> {
            }
        }
    }

    sealed interface Config {
        data object Onboarding : Config
    }

    sealed interface Child : Node {
        /**
         * Screen child holding the view model that the onboarding screen renders.
         */
        data class Onboarding(override val viewModel: OnboardingViewModel) : Child, Screen
    }

    private fun createChild(config: Config, context: ComponentContext): Child =
        when (config) {
            Config.Onboarding -> {
                // Look up the registered view model provider by the view model's class name
                val qualifiedName = OnboardingViewModel::class.qualifiedName ?: ""
                // Throws IllegalStateException when no provider has this key or when the built
                // object is not an OnboardingViewModel.
                val viewModel = component.flowViewModelProviders()
                    .firstOrNull { it.key == qualifiedName }
                    ?.factory
                    ?.build() as? OnboardingViewModel
                    ?: error("ViewModel $qualifiedName is not registered")
                Child.Onboarding(
                    viewModel = viewModel,
                )
            }
        }

}
