/*
 * Enumerates the four result kinds of the registration form screen.
 */
package com.garmetor.common.feature.registration.ui.screen.form

enum class RegistrationFormResult {
    PhoneOtpRequired,
    SumSubRequired,
    SubmitRegistration,
    Complete
}
