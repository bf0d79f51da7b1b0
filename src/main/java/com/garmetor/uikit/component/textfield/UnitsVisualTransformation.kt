/*
 * Shows a space and a styled units suffix after the typed text, for display only, so the value
 * being edited stays the bare number. Offsets in the typed text map one-to-one, and any position
 * inside the suffix maps back to the end of the input.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

@Immutable
class UnitsVisualTransformation(
    val units: String,
    val textStyle: TextStyle,
    val color: Color,
): VisualTransformation {

    /**
     * Equality compares units, style and color; the hash uses only units.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitsVisualTransformation) return false

        // Equal instances always share units, so a hash built only from units stays consistent
        // with this check.
        if (units != other.units) return false
        if (textStyle != other.textStyle) return false
        if (color != other.color) return false

        return true
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return offset
            }

            // For "12" with units "kg", the shown text is "12 kg", so transformed offset 4 returns
            // 2, the end of "12".
            override fun transformedToOriginal(offset: Int): Int {
                return offset.coerceAtMost(text.length)
            }
        }

        val formattedText = buildAnnotatedString {
            append(text.text)
            // The color argument replaces any color the text style carries.
            withStyle(textStyle.toSpanStyle().copy(color = color)) {
                append(" ")
                append(units)
            }
        }
        return TransformedText(formattedText, offsetMapping)
    }

    override fun hashCode(): Int {
        return units.hashCode()
    }
}
