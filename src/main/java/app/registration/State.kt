/*
 * Immutable snapshot held in the view model's flow, replaced whole through copy.
 */
package app.registration

import progress.RegistrationSession
import progress.RegistrationStep

data class State(val session: RegistrationSession?, val step: RegistrationStep, val isLongRegistration: Boolean)
