/*
 * A single stateless value, because the onboarding flow carries no state of its own.
 */
package com.garmetor.common.feature.onboarding.routing

import androidx.compose.runtime.Immutable

@Immutable
object OnboardingFlowState
