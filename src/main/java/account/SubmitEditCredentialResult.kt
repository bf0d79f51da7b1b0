/*
 * Implements FormHandler by carrying credential requirements and the contact type they belong to.
 */
package account

import app.form3.FormHandler

internal data class SubmitEditCredentialResult(
    val requirements: List<CredentialRequirement>,
    val type: ContactType
) : FormHandler
