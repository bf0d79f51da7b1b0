/*
 * Collects load statuses for the personal-data confirmation steps; only applications may be null.
 */
package app.onboarding2

import account.ContentLoadStatus
import account.PersonalStatus

data class PersonalDataConfirmation(
    val email: ContentLoadStatus,
    val phone: ContentLoadStatus,
    val personal: PersonalStatus,
    val riskAcceptance: ContentLoadStatus,
    val questionnaire: ContentLoadStatus,
    val applications: Applications?
)
