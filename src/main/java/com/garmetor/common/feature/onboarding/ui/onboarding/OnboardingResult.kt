/*
 * Choices the onboarding screen reports when the user leaves it: log in or register.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding

enum class OnboardingResult {
    Login,
    Register,
}
