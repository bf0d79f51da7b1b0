/*
 * Holds the four text styles of a text field and gives them value semantics. Equality compares all
 * four styles, and hashCode combines the same four in the same order, so equal instances always
 * hash equally.
 */
package app.common.util

import androidx.compose.ui.text.TextStyle

class TextFieldTypography (
    val bodyTextStyle: TextStyle,
    val labelTextStyle: TextStyle,
    val helperTextStyle: TextStyle,
    val counterTextStyle: TextStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldTypography) return false
        if (bodyTextStyle != other.bodyTextStyle) return false
        if (labelTextStyle != other.labelTextStyle) return false
        if (helperTextStyle != other.helperTextStyle) return false
        if (counterTextStyle != other.counterTextStyle) return false
        return true
    }

    /**
     * Combines the styles in the order body, label, helper, counter. With hashes b, l, h, c the
     * result is ((b*31+l)*31+h)*31+c, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = bodyTextStyle.hashCode()
        result = 31 * result + labelTextStyle.hashCode()
        result = 31 * result + helperTextStyle.hashCode()
        result = 31 * result + counterTextStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultTextFieldTypography(bodyTextStyle=$bodyTextStyle, labelTextStyle=$labelTextStyle, helperTextStyle=$helperTextStyle, counterTextStyle=$counterTextStyle)"
    }
}
