/*
 * Content state for a form with attached files; by default the add button shows, sending is
 * enabled and the file picker sheet stays hidden.
 */
package ui.state

data class FormState(
    val attachedFiles: List<File>,

    val showAddButton: Boolean = true,

    val sendButtonEnabled: Boolean = true,

    val showFilePickerBottomSheet: Boolean = false
) : ContentState {
    override fun toString(): String =
        "Form(attachedFiles=$attachedFiles, showAddButton=$showAddButton, sendButtonEnabled=$sendButtonEnabled, showFilePickerBottomSheet=$showFilePickerBottomSheet)"
}
