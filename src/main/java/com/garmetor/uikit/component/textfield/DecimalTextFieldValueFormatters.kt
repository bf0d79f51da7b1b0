/*
 * Cleans text field input into a signed decimal or integer string and clamps it to optional
 * bounds. Each public formatter strips unwanted characters, shifts a collapsed cursor left past
 * the removed ones, then clamps; the decimal path first puts a zero before a leading separator and
 * trims extra fraction digits last.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

private fun addLeadingZeroIfNeeded(value: TextFieldValue): TextFieldValue {
    val firstSymbol = when {
        value.text.firstOrNull()?.isMinusSign() == true -> value.text.getOrNull(1)
        else -> value.text.firstOrNull()
    }
    // A separator coming first, after any minus, gets a zero before it: ".5" becomes "0.5" and the
    // cursor moves one place right.
    val possibleSeparator = firstSymbol?.takeIf { it.isSeparator() }

    return value.copy(
        text = when (possibleSeparator != null) {
            // The text holds at most one separator here, so replacing all occurrences touches only
            // that one.
            true -> value.text.replace(possibleSeparator.toString(), "0$possibleSeparator")
            else -> value.text
        },
        selection = when (possibleSeparator != null) {
            true -> TextRange(value.selection.start + 1)
            else -> value.selection
        },
    )
}

/**
 * Keeps digits, one minus before any kept digit or separator, and the first separator. A leading
 * zero stays only if it is last or directly followed by a separator in the raw text: "007" gives
 * "7", "00.5" gives "0.5", "0-5" gives "-5".
 */
private fun clearDecimal(text: String): String {
    var signAllowed = true
    var separatorAllowed = true
    var cleanAllowed = true
    val result = StringBuilder()

    text.forEachIndexed { index, character ->
        when {
            character.isDigit() -> when {
                character == '0' && cleanAllowed -> {
                    val nextCharacter = text.getOrNull(index + 1)
                    if (nextCharacter == null || nextCharacter.isSeparator()) {
                        result.append(character)
                        cleanAllowed = false
                    }
                }

                else -> {
                    result.append(character)
                    cleanAllowed = false
                    signAllowed = false
                }
            }

            character.isMinusSign() && signAllowed -> {
                signAllowed = false
                result.append(character)
            }

            character.isSeparator() && separatorAllowed -> {
                signAllowed = false
                separatorAllowed = false
                cleanAllowed = false
                result.append(character)
            }
        }
    }

    return result.toString()
}

/**
 * Like clearDecimal without separators; a leading zero stays only as the final character, so "05"
 * gives "5" and "-0" stays.
 */
private fun clearInteger(text: String): String {
    var signAllowed = true
    var cleanAllowed = true
    val result = StringBuilder()

    text.forEachIndexed { index, character ->
        when {
            character.isDigit() -> when {
                character == '0' && cleanAllowed -> {
                    if (text.getOrNull(index + 1) == null) {
                        result.append(character)
                        cleanAllowed = false
                    }
                }

                else -> {
                    result.append(character)
                    cleanAllowed = false
                    signAllowed = false
                }
            }

            character.isMinusSign() && signAllowed -> {
                signAllowed = false
                result.append(character)
            }
        }
    }

    return result.toString()
}

private fun cutFractionalPart(
    value: TextFieldValue,
    scale: Int,
): TextFieldValue {
    val separatorIndex = value.text.indexOfFirst { it.isSeparator() }
    if (separatorIndex >= 0) {
        val fractionalPartLength = value.text.substringAfter(
            delimiter = value.text[separatorIndex],
            missingDelimiterValue = "",
        ).length

        // Trims from the end down to scale fraction digits: with scale 2, "1.2345" gives "1.23";
        // with scale 0, "1.5" gives "1.".
        if (fractionalPartLength > scale) {
            return value.copy(
                text = value.text.dropLast((fractionalPartLength - scale).coerceAtLeast(0)),
            )
        }
    }
    return value
}

/**
 * [this] - input value
 *
 * [scale] - allowable number of digits after separator
 *
 * [min] - minimal allowable value
 *
 * [max] - maximum allowable value
 *
 * If some argument not defined - it will ignored
 */
public fun TextFieldValue.formatDecimal(
    scale: Int = 2,
    min: BigDecimal? = null,
    max: BigDecimal? = null,
): TextFieldValue {
    // While the input method composes exactly the first character, the value passes through
    // uncleaned and unclamped.
    if (composition != null && composition?.start == 0 && composition?.length == 1) return this

    val clearedText = clearDecimal(text = text)

    val newValue = copy(
        text = clearedText,
        selection = recalculateSelection(
            value = this,
            clearedText = clearedText,
        ),
    )

    // Clamping precedes the cut, so the full typed value is compared, and typing 12 against max
    // 9.999 with scale 2 ends as "9.99".
    return limitIfNeeded(
        value = addLeadingZeroIfNeeded(value = newValue),
        much = min,
        less = max,
    ).let {
        cutFractionalPart(
            value = it,
            scale = scale,
        )
    }
}

/**
 * [this] - input value
 *
 * [min] - minimal allowable value
 *
 * [max] - maximum allowable value
 *
 * If some argument not defined - it will ignored
 */
public fun TextFieldValue.formatInteger(
    min: BigDecimal? = null,
    max: BigDecimal? = null,
): TextFieldValue {
    if (composition != null && composition?.start == 0 && composition?.length == 1) return this

    val clearedText = clearInteger(text = text)

    val newValue = copy(
        text = clearedText,
        selection = recalculateSelection(
            value = this,
            clearedText = clearedText,
        ),
    )

    // Bounds are rounded half-up to whole numbers, so max 9.5 acts as 10.
    return limitIfNeeded(
        value = newValue,
        much = min?.setScale(0, RoundingMode.HALF_UP),
        less = max?.setScale(0, RoundingMode.HALF_UP),
    )
}

/**
 * Both checks accept the ASCII character and the default locale's symbol.
 */
private fun Char.isMinusSign(): Boolean = this == '-' || this == DecimalFormatSymbols.getInstance().minusSign

private fun Char.isSeparator(): Boolean = this == '.' || this == DecimalFormatSymbols.getInstance().decimalSeparator

private fun limitIfNeeded(
    value: TextFieldValue,
    much: BigDecimal?,
    less: BigDecimal?,
): TextFieldValue {
    // Locale symbols become ASCII for BigDecimal; text that fails to parse, such as "" or "-",
    // passes through unclamped.
    val decimal = runCatching {
        BigDecimal(
            value.text.map {
                when {
                    it.isSeparator() -> '.'
                    it.isMinusSign() -> '-'
                    else -> it
                }
            }.joinToString(""),
        )
    }.getOrNull()

    return when {
        decimal == null -> value

        // Max is checked before min; out-of-range text is replaced by the bound's plain string
        // with the cursor at its end, so with min 10, "5" becomes "10".
        less != null && decimal > less -> TextFieldValue(
            text = less.toPlainString(),
            selection = TextRange(less.toPlainString().length),
        )

        much != null && decimal < much -> TextFieldValue(
            text = much.toPlainString(),
            selection = TextRange(much.toPlainString().length),
        )

        else -> value
    }
}

/**
 * Shifts a collapsed cursor left by the number of characters removed before it.
 */
private fun recalculateSelection(
    value: TextFieldValue,
    clearedText: String,
): TextRange {
    if (!value.selection.collapsed) return value.selection

    val toCursor = value.text.substring(0, value.selection.start)

    var differenceCount = 0

    // Compares the text before the cursor with the cleaned text, counting each mismatch as a
    // removed character: "007" with the cursor at 3 cleans to "7", both zeros mismatch, and the
    // cursor lands at 1.
    for ((index, char) in toCursor.withIndex()) {
        val clearedChar = clearedText.getOrNull(index - differenceCount) ?: break
        if (char != clearedChar) differenceCount++
    }

    return TextRange(index = value.selection.start - differenceCount)
}
