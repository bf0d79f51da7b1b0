/*
 * Content state pairing an optional sent-date string with an application decision.
 */
package ui.state

data class Information(
    val sentDate: String?,
    val status: ApplicationDecision
) : ContentState
