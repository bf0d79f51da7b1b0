/*
 * Turns Money and MoneyValue into display text. The value is truncated to the currency scale and
 * split at the decimal point. The integer digits are grouped in threes, the fraction may be
 * zero-filled, and a currency symbol or code and a cent mark may follow. Money.format only
 * prepends an optional prefix and delegates to MoneyValue.format. Every space MoneyValue.format
 * writes, including the group separators, becomes U+00A0, while the prefix is appended unchanged.
 */
@file:JvmName("MoneyKt")

package com.garmetor.common.domain.entity.money

import com.garmetor.lib.money.MoneyValue

internal const val MONEY_CHARACTERS_GROUP_LENGTH = 3

internal const val MONEY_DECIMAL_SEPARATOR = '.'

/**
 * Appended after the currency unit for cent currencies, and after the code in Currency.format.
 */
internal const val MONEY_CENT_SYMBOL = '\uFFE0'

private fun buildFractionalPart(
    string: String,
    currency: Currency,
    alwaysAddFractionalPart: Boolean,
    alwaysZeroFillFractionalPart: Boolean,
): String {
    // With no decimal point, the fraction is "0" when alwaysAddFractionalPart is set and empty
    // otherwise.
    var fractionalPart = string.substringAfter(MONEY_DECIMAL_SEPARATOR, missingDelimiterValue = if (alwaysAddFractionalPart) "0" else "")

    // Only a nonempty fraction is padded. For example, "5" at scale 2 becomes "50", while an empty
    // fraction stays empty.
    if (alwaysZeroFillFractionalPart && fractionalPart.isNotEmpty() && fractionalPart.length != currency.scale) {
        val zeros = "0".repeat(currency.scale - fractionalPart.length)
        fractionalPart += zeros
    }

    return fractionalPart
}

/**
 * Finds where each trailing three-character group starts, counting from the end, then appends the
 * leading remainder and each group with spaces between. For example, "1234567" with spaceCount 2
 * gives starts 1 and 4, producing "1 234 567". Callers must pass spaceCount of at least 1.
 */
private fun StringBuilder.buildGroups(source: String, spaceCount: Int): StringBuilder {
    val groupStarts = IntArray(spaceCount)

    for (i in 0 until spaceCount) {
        val groups = spaceCount - i
        groupStarts[i] = source.length - (groups * MONEY_CHARACTERS_GROUP_LENGTH)
    }

    // The leading part keeps any minus sign: "-123456" with one space splits at index 4 into "-123
    // 456".
    append(source.substring(0, groupStarts[0]))
    append(' ')

    for (i in 0 until spaceCount) {
        if (i == groupStarts.lastIndex) {
            append(source.substring(startIndex = groupStarts[i], endIndex = source.length))
        } else {
            append(source.substring(startIndex = groupStarts[i], endIndex = groupStarts[i + 1]))
            append(' ')
        }
    }

    return this
}

fun Money.format(
    includeCurrency: Boolean = true,
    prefix: String? = null,
    alwaysAddFractionalPart: Boolean = false,
    alwaysZeroFillFractionalPart: Boolean = true,
): String {
    val builder = StringBuilder()

    prefix?.let { builder.append(prefix) }

    builder.append(
        value.format(
            currency = currency,
            includeCurrency = includeCurrency,
            alwaysAddFractionalPart = alwaysAddFractionalPart,
            alwaysZeroFillFractionalPart = alwaysZeroFillFractionalPart,
        ),
    )

    return builder.toString()
}

/**
 * Formats the value truncated to the currency scale, with the integer part
 * split into groups of three digits.
 */
fun MoneyValue.format(
    currency: Currency,
    includeCurrency: Boolean = true,
    alwaysAddFractionalPart: Boolean = false,
    alwaysZeroFillFractionalPart: Boolean = true,
): String {
    val stringValue = truncate(scale = currency.scale).toString()

    val integerPart = stringValue.substringBefore(delimiter = MONEY_DECIMAL_SEPARATOR)
    val fractionalPart = buildFractionalPart(
        string = stringValue,
        currency = currency,
        alwaysAddFractionalPart = alwaysAddFractionalPart,
        alwaysZeroFillFractionalPart = alwaysZeroFillFractionalPart,
    )

    // Number of group separators in the integer part
    val integerElementsAmount = when (integerPart.removePrefix("-").length % MONEY_CHARACTERS_GROUP_LENGTH) {
        // Digits are counted without the sign. Six digits give 6/3-1 = 1 separator, seven give 7/3
        // = 2, and two give 0.
        0 -> (integerPart.removePrefix("-").length / MONEY_CHARACTERS_GROUP_LENGTH) - 1
        else -> integerPart.removePrefix("-").length / MONEY_CHARACTERS_GROUP_LENGTH
    }
    // The capacity counts the sign and the separators but not the currency suffix, so it only
    // presizes the builder.
    val integerCapacity = integerPart.length + integerElementsAmount

    // Add 1 for the separator between integer and decimal parts
    val fractionalCapacity = if (fractionalPart.isNotEmpty()) fractionalPart.length + 1 else 0
    val capacity = integerCapacity + fractionalCapacity

    val shouldApplyIntegerFormatting = integerElementsAmount != 0
    val builder = StringBuilder(capacity)

    if (shouldApplyIntegerFormatting) {
        builder.buildGroups(source = integerPart, spaceCount = integerElementsAmount)
    } else {
        builder.append(integerPart)
    }

    if (fractionalPart.isNotEmpty()) {
        builder.append(MONEY_DECIMAL_SEPARATOR)
        builder.append(fractionalPart)
    }

    if (includeCurrency) {
        builder.append(' ')

        // Cent currencies show their code instead of their symbol.
        val currencyUnit = currency.takeIf { !it.isCent }?.symbol ?: currency.code
        builder.append(currencyUnit)
    }

    // The cent mark is added for cent currencies even when includeCurrency is false.
    if (currency.isCent) {
        builder.append(MONEY_CENT_SYMBOL)
    }

    return builder.toString().replace(' ', '\u00A0')
}

/**
 * The code alone, or the code followed by the cent mark for cent currencies.
 */
fun Currency.format(): String = if (this.isCent) {
    "${this.code}$MONEY_CENT_SYMBOL"
} else {
    this.code
}
