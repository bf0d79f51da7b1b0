/*
 * Outcomes the onboarding flow hands back: login or registration requested.
 */
package com.garmetor.common.feature.onboarding.routing

enum class OnboardingFlowResult {
    AuthorizationRequested,
    RegistrationRequested,
}
