/*
 * Pairs a contact type with the list of credential requirement stages.
 */
package account

internal data class EditCredentialConfirmation(
    val type: ContactType,
    val stages: List<CredentialRequirement>
)
