/*
 * Immutable screen state pairing a registration step with demo availability.
 */
package payment.ui

import progress.RegistrationStep2

data class ViewState(
    val step: RegistrationStep2,
    val demoModeAvailable: Boolean,
)
