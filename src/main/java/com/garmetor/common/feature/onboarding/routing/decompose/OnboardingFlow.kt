/*
 * Renders the onboarding flow. It hides the bottom bar, then draws each active child, picking the
 * page set from the component's target app before showing the onboarding screen with the child's
 * view model.
 */
package com.garmetor.common.feature.onboarding.routing.decompose

import androidx.compose.runtime.Composable
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.onboarding.domain.entity.OnboardingPages
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingScreen
import com.garmetor.core.routing.decompose.Flow

@Composable
internal fun OnboardingFlow(component: OnboardingFlowNavigationComponent) {
    BottomBarStateRestoreEffect(visible = false)

    Flow(component) { created ->
        when (val child = created.instance) {
            is OnboardingFlowNavigationComponent.Child.Onboarding -> {
                val app = component.component.targetApp()

                // This is an exhaustive when expression, so a new TargetApp value will not compile
                // until it is mapped here.
                val pages = when (app) {
                    TargetApp.Cabinet -> OnboardingPages.Cabinet
                    TargetApp.Affiliate -> OnboardingPages.Affiliate
                }

                OnboardingScreen(pages = pages, model = child.viewModel)
            }
        }
    }
}
