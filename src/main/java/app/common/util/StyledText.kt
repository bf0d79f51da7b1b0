package app.common.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import textmapping.ConcurrentRegistry

/**
 * Shows the field text followed by a space and the tag, with the tag drawn in this style and
 * color.
 */
class StyledText(val tag: String, val textStyle: TextStyle, val color: Color) :
    VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {


        val cr = ConcurrentRegistry(text)
        val ab = AnnotatedString.Builder()

        ab.append(text.text)

        // The appended tag uses the text style with only the color replaced.
        val idx = ab.pushStyle(
            style = textStyle.spanStyle.copy(
                color = color
            ),
        )
        // The finally block pops the style even if an append throws, so the builder's style stack
        // stays balanced.
        try {
            ab.append(" ")
            ab.append(tag)
        } finally {
            ab.pop(idx)
        }

        val result = ab.toAnnotatedString()

        return TransformedText(result, cr)
    }

    /**
     * The tag, textStyle and color are compared, so instances that differ in any of them are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledText) return false

        val otherTag = other.tag
        if (this.tag != otherTag) return false
        if (this.textStyle != other.textStyle) return false
        if (this.color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        return result
    }


}
