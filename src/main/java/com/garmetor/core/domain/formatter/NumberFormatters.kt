/*
 * Turns numbers into display strings: locale-aware percentages and grouped numbers, plain decimals
 * with trailing zeros trimmed, K/M abbreviations for large values, and variants with a spaced
 * sign. Int and Double percentages are converted to BigDecimal and share its path. The abbreviated
 * forms go through the private toShortenedPlainString, which uses a DecimalFormat with US symbols,
 * so the separator stripped after trailing zeros is always '.'.
 */
package com.garmetor.core.domain.formatter

import com.garmetor.core.domain.million
import com.garmetor.core.domain.thousand
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Int.formatPercent(
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String = BigDecimal(this).formatPercent(
    alwaysShowFractionalPart = alwaysShowFractionalPart,
    applyPlusSignIfPositive = applyPlusSignIfPositive
)

fun Double.formatPercent(
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String = BigDecimal(this).formatPercent(
    alwaysShowFractionalPart = alwaysShowFractionalPart,
    applyPlusSignIfPositive = applyPlusSignIfPositive
)

fun BigDecimal.formatPercent(
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String {
    val formatter = NumberFormat.getPercentInstance(Locale.getDefault()).apply {
        minimumFractionDigits = if (alwaysShowFractionalPart) 2 else 0
        maximumFractionDigits = 2
        roundingMode = RoundingMode.HALF_UP
        isGroupingUsed = false
    }
    // The percent formatter multiplies by 100, so the input is shifted two places left first and
    // read as already being in percent units: 5 gives "5%", or "5.00%" when the fractional part is
    // forced.
    val formatted = formatter.format(movePointLeft(2))
    return buildString {
        // Only strictly positive values get '+'; negatives carry the formatter's own minus sign,
        // and zero gets neither.
        if (applyPlusSignIfPositive && signum() == 1) append('+')
        append(formatted)
    }
}

/** The same, with the value passed as an argument. */
@JvmName("formatPercentOf")
fun formatPercent(
    value: BigDecimal,
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String = value.formatPercent(alwaysShowFractionalPart, applyPlusSignIfPositive)

@JvmName("formatPercentOf")
fun formatPercent(
    value: Int,
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String = value.formatPercent(alwaysShowFractionalPart, applyPlusSignIfPositive)

@JvmName("formatPercentOf")
fun formatPercent(
    value: Double,
    alwaysShowFractionalPart: Boolean = false,
    applyPlusSignIfPositive: Boolean = false
): String = value.formatPercent(alwaysShowFractionalPart, applyPlusSignIfPositive)

fun BigDecimal.formatWithLocale(
    applyPlusSignIfPositive: Boolean = false
): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    val formatted = formatter.format(this)
    return if (applyPlusSignIfPositive && signum() == 1)
        "+$formatted"
    else
        formatted
}

fun BigDecimal.format(
    maximumFractionDigits: Int? = null
): String {
    // A scale of zero or less means there are no fractional digits to round or trim.
    if (scale() <= 0)
        return toPlainString()
    // Rounding to a whole number leaves no fraction, and trimming zeros would turn "100" into "1".
    if (maximumFractionDigits != null && maximumFractionDigits == 0)
        return setScale(0, RoundingMode.HALF_UP).toPlainString()
    else if (maximumFractionDigits != null && maximumFractionDigits > 0)
        // For example, 3.999 with 2 digits becomes "4.00" and then "4", and 2.500 becomes "2.5".
        return setScale(maximumFractionDigits, RoundingMode.HALF_UP).toPlainString()
            .dropLastWhile { it == '0' }
            .dropLastWhile { it == '.' }
    // When there is no limit, or the limit is negative, only the existing trailing zeros are
    // trimmed: 1.2300 gives "1.23".
    return toPlainString()
        .dropLastWhile { it == '0' }
        .dropLastWhile { it == '.' }
}

fun BigDecimal.formatLargeValue(
    maximumFractionDigits: Int? = null
): String {
    if (scale() <= 0)
        return toShortenedPlainString()
    // No fraction left to trim; trimming zeros here would cut integer digits
    if (maximumFractionDigits == 0)
        return setScale(0, RoundingMode.HALF_UP).toShortenedPlainString()

    // A K or M suffix leaves the trimming with nothing to remove, so only plain results lose
    // zeros: 250.50 gives "250.5".
    return (
        if (maximumFractionDigits != null && maximumFractionDigits >= 0)
            setScale(maximumFractionDigits, RoundingMode.HALF_UP).toShortenedPlainString()
        else
            toShortenedPlainString()
    )
        .dropLastWhile { it == '0' }
        .dropLastWhile { it == '.' }
}

/**
 * The sign and a space come before the absolute value, so -3.5 gives "- 3.5" and zero gives just
 * "0".
 */
fun BigDecimal.formatWithSign(): String = buildString {
    when {
        compareTo(BigDecimal.ZERO) > 0 -> append('+')
        compareTo(BigDecimal.ZERO) < 0 -> append('-')
    }

    if (this@formatWithSign.signum() != 0) append(' ')
    append(this@formatWithSign.abs().toPlainString())
}

/**
 * Same layout, but abbreviated: 2500000, when at or above million, gives "+ 2.5M".
 */
fun BigDecimal.formatLargeValueWithSign(): String = buildString {
    when {
        compareTo(BigDecimal.ZERO) > 0 -> append('+')
        compareTo(BigDecimal.ZERO) < 0 -> append('-')
    }

    if (this@formatLargeValueWithSign.signum() != 0) append(' ')
    append(this@formatLargeValueWithSign.abs().formatLargeValue())
}

/**
 * Rounds to the given number of fraction digits in the given locale's style, so 3.14159f gives
 * "3.1", or "3,1" in a comma-decimal locale.
 */
fun Float.formatToTenth(
    locale: Locale = Locale.getDefault(),
    fractionDigits: Int = 1,
): String = String.format(locale, "%.${fractionDigits}f", this)

/**
 * The pattern always gives two fraction digits, which the callers then trim.
 */
private val shortFormat = DecimalFormat(
    "#.00",
    DecimalFormatSymbols(Locale.US)
)

/**
 * Million uses >= but thousand uses a strict >, so a value equal to thousand stays in its plain
 * form. The comparison uses the absolute value but the formatted value keeps its sign, so -1500
 * gives "-1.5K".
 */
private fun BigDecimal.toShortenedPlainString(): String = when {
    abs() >= million -> {
        shortFormat.format(movePointLeft(6)).dropLastWhile { it == '0' }.dropLastWhile { it == '.' } + 'M'
    }

    abs() > thousand -> {
        shortFormat.format(movePointLeft(3)).dropLastWhile { it == '0' }.dropLastWhile { it == '.' } + 'K'
    }

    else -> toPlainString()
}
