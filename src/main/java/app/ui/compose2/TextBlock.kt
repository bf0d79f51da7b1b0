/*
 * Value type wrapping one Spanned; equals and hashCode delegate to it, so two blocks are equal
 * exactly when their Spanned objects are equal.
 */
package app.ui.compose2

import android.text.Spanned

/**
 * Styled text content block.
 */
class TextBlock(
    val spanned: Spanned,
) : ContentBlock() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBlock) return false
        return spanned == other.spanned
    }

    override fun hashCode(): Int {
        return spanned.hashCode()
    }

    override fun toString(): String {
        return "Text(spanned=$spanned)"
    }
}
