package com.garmetor.common.feature.finances.ui.component.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

private const val GROUP_SIZE = 3
private const val GROUP_SEPARATOR = ' '

/**
 * Shows an amount with its whole part in groups of three digits: "1234567.89" as "1 234 567.89".
 * Only the display changes; the field keeps the bare text.
 */
class AmountVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val formatted = original.formatToAmount()
        // Separators are inserted only inside the whole part, so each original offset moves right
        // by the number of separators that stand before it.
        val wholeLength = wholePartLength(original)
        val separatorsBefore = { offset: Int ->
            val digits = minOf(offset, wholeLength)
            val total = separatorCount(wholeLength)
            total - separatorCount(wholeLength - digits)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + separatorsBefore(offset)

            override fun transformedToOriginal(offset: Int): Int {
                var original = 0
                while (original < text.length && originalToTransformed(original + 1) <= offset) original++
                return original
            }
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }

    override fun equals(other: Any?): Boolean = other is AmountVisualTransformation

    override fun hashCode(): Int = AmountVisualTransformation::class.hashCode()
}

/**
 * Groups the whole part of an amount by three digits: "10000" gives "10 000", "1500.5 USD" gives
 * "1 500.5 USD". A text without leading digits is returned unchanged.
 */
fun String.formatToAmount(): String {
    val wholeLength = wholePartLength(this)
    if (wholeLength <= GROUP_SIZE) return this
    val whole = substring(0, wholeLength)
    val grouped = buildString {
        whole.forEachIndexed { index, char ->
            if (index > 0 && (wholeLength - index) % GROUP_SIZE == 0) append(GROUP_SEPARATOR)
            append(char)
        }
    }
    return grouped + substring(wholeLength)
}

private fun wholePartLength(text: String): Int = text.takeWhile { it.isDigit() }.length

private fun separatorCount(digits: Int): Int = if (digits <= 0) 0 else (digits - 1) / GROUP_SIZE
