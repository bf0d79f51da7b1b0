/*
 * Declares the onboarding flow's subcomponent, merged into OnboardingScope; it extends
 * FlowComponent typed to OnboardingFlowState and OnboardingFlowResult and also exposes the
 * TargetApp to code running inside that flow.
 */
package com.garmetor.common.feature.onboarding.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.onboarding.domain.di.OnboardingScope
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowState
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

@MergeSubcomponent(scope = OnboardingScope::class)
@Stable
interface OnboardingFlowComponent :
        FlowComponent<OnboardingFlowState, OnboardingFlowResult> {
    fun targetApp(): TargetApp
}
