/*
 * Defines the form screen's state; submitButtonEnabled defaults to false, so enabling submission
 * requires passing it explicitly.
 */
package form

import app.menu.MenuMarker

/**
 * Immutable state of the form screen.
 */
data class FormViewState(
    val formState: MenuMarker,
    val allNotificationsEnabled: Boolean,
    val submitButtonEnabled: Boolean = false,
    val formWasChanged: Boolean
) {

    /**
     * Lists all four fields in declaration order under the ViewState label.
     */
    override fun toString(): String {
        return buildString {
            append("ViewState(")
            append("formState=$formState, ")
            append("allNotificationsEnabled=$allNotificationsEnabled, ")
            append("submitButtonEnabled=$submitButtonEnabled, ")
            append("formWasChanged=$formWasChanged")
            append(")")
        }
    }
}
