/*
 * Onboarding page sets, one per target app, chosen in OnboardingFlow.
 */
package com.garmetor.common.feature.onboarding.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
enum class OnboardingPages {
    Cabinet,
    Affiliate,
}
