/*
 * Holds the avatar file awaiting change, the questionnaire step and the active credential
 * confirmation as one immutable data-class value.
 */
package app.profile

import account.EditCredentialConfirmation
import app.document.FileItem

public data class EditState(
    val avatarImageForChange: FileItem?,
    val euQuestionnaireStep: Int,
    val activeEditCredentialConfirmation: EditCredentialConfirmation?
) {
    /**
     * The printed name is State rather than EditState.
     */
    public override fun toString(): String =
        buildString {
            append("State(avatarImageForChange=")
            append(avatarImageForChange)
            append(", euQuestionnaireStep=")
            append(euQuestionnaireStep)
            append(", activeEditCredentialConfirmation=")
            append(activeEditCredentialConfirmation)
            append(')')
        }
}
