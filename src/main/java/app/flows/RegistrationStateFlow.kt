/*
 * Holds a RegistrationState, which is StateInitial when none is given, and prints as
 * RegistrationFlow(state=...).
 */
package app.flows

import registration.RegistrationState
import registration.StateInitial

data class RegistrationStateFlow(
    val state: RegistrationState = StateInitial,
) : CountryCodeFormatter {
    override fun toString(): String = "RegistrationFlow(state=$state)"
}
