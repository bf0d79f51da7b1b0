/*
 * Immutable editor state that the presenter's reducers replace through copy; editContentLoaded
 * makes the edit-post load apply only once.
 */
package app.createpost

import androidx.compose.ui.text.input.TextFieldValue

data class CreatePostViewState(
    val pickImageId: String,
    val text: TextFieldValue,
    val attachedImageUrls: List<String>,
    val isSubmitting: Boolean,
    val editContentLoaded: Boolean,
)
