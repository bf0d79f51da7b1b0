/*
 * Enumerates registration step outcomes; internal, so visible only within this module.
 */
package com.garmetor.common.feature.registration.ui.navigation

internal enum class RegistrationStepResult {
    PhoneOtpRequired,
    SumSubRequired,
    RegistrationComplete,
    SubmitRegistration,
    ContinueRegistration,
}
