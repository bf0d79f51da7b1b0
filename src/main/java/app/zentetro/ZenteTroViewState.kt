package app.zentetro

import androidx.compose.ui.text.input.TextFieldValue
import app.menu.MenuMarker

/**
 * View state of the edit-author-about screen: the page [loadState], the edited [text], the
 * [originalText] it is compared with, and the [saving] flag.
 */
data class ZenteTroViewState(
    val loadState: MenuMarker,
    val text: TextFieldValue,
    val originalText: String,
    val saving: Boolean,
) {
    /** `true` when the trimmed [text] differs from the trimmed [originalText]. */
    fun hasChanges(): Boolean = text.text.trim() != originalText.trim()
}
