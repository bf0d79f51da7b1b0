/*
 * Shows one onboarding screen whose pages depend on the component's target app, then ends the flow
 * with a result matching the user's login or register choice.
 */
package com.garmetor.common.feature.onboarding.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.onboarding.domain.entity.OnboardingPages
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingResult
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingScreen
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push

@Composable
fun OnboardingFlow(component: OnboardingFlowComponent): OnboardingFlowResult? {
    // The initial state is the OnboardingFlowState object itself, and the lambda ignores the
    // state, so only the stable component shapes the screen.
    return Flow<OnboardingFlowState, OnboardingFlowResult, OnboardingFlowComponent>(
      component = component,
      initialState = OnboardingFlowState,
    ) { _, stableComponent ->
        ScreenFlow {
            val result = push<OnboardingResult> {
                // This when is an expression, so it must cover every TargetApp case: Cabinet and
                // Affiliate each pick their own page set.
                val pages = when (stableComponent.targetApp()) {
                  TargetApp.Cabinet -> OnboardingPages.Cabinet
                  TargetApp.Affiliate -> OnboardingPages.Affiliate
                }
                OnboardingScreen(pages)
            }

            // Login finishes the flow asking for authorization; Register finishes it asking for
            // registration.
            when (result) {
                OnboardingResult.Login -> finish(OnboardingFlowResult.AuthorizationRequested)
                OnboardingResult.Register -> finish(OnboardingFlowResult.RegistrationRequested)
            }
        }
    }
}
