package com.garmetor.common.feature.finances.ui.component.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the text through [mask]: each [maskChar] of the mask takes the next character of the text,
 * every other mask character is shown as it is once text reaches it. With the mask "00/00", "1225"
 * is shown as "12/25". Text longer than the mask's slots is cut.
 */
class MaskedVisualTransformation(
    private val mask: String,
    private val maskChar: Char,
) : VisualTransformation {

    private val slots = mask.count { it == maskChar }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text.take(slots)
        val out = StringBuilder()
        // transformedOffsets[i] is where the i-th input character stands in the output
        val transformedOffsets = IntArray(input.length)
        var next = 0
        for (maskSymbol in mask) {
            if (next == input.length) break
            if (maskSymbol == maskChar) {
                transformedOffsets[next] = out.length
                out.append(input[next++])
            } else {
                out.append(maskSymbol)
            }
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = when {
                offset <= 0 -> 0
                offset >= input.length -> out.length
                else -> transformedOffsets[offset]
            }

            override fun transformedToOriginal(offset: Int): Int =
                transformedOffsets.indexOfFirst { it >= offset }.let { if (it == -1) input.length else it }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }

    override fun equals(other: Any?): Boolean =
        other is MaskedVisualTransformation && other.mask == mask && other.maskChar == maskChar

    override fun hashCode(): Int = 31 * mask.hashCode() + maskChar.hashCode()
}
