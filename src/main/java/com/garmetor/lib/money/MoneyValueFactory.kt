package com.garmetor.lib.money

import java.math.BigDecimal
import java.math.RoundingMode

private const val MAX_LONG_DIVIDED_BY_10 = Long.MAX_VALUE / 10

const val MAX_LONG_LENGTH = 19 // "9223372036854775807".length

/**
 * 19 - 4 = 15, the highest precision checkPrecision accepts.
 */
const val MAX_ALLOWED_PRECISION = MAX_LONG_LENGTH - 4

fun checkPrecision(precision: Int) {
    if (precision !in 0..MAX_ALLOWED_PRECISION) {
        throw IllegalArgumentException("precision must be between 0 and $MAX_ALLOWED_PRECISION")
    }
}

/** Builds [MoneyValue]s; fromUnits fails with IllegalArgumentException past the allowed precision, the others round to it. */
object MoneyValueFactory {

    /** [value] units at [scale] places: fromUnits(1230, 2) is 12.30. */
    fun fromUnits(value: Long, scale: Int): MoneyValue = MoneyValue(value, scale)

    /** Parses plain or exponent notation ("12.30", "1E+3"); other text throws NumberFormatException. */
    fun fromString(value: String): MoneyValue = fromBigDecimal(BigDecimal(value.trim()))

    fun fromCharSequence(value: CharSequence): MoneyValue = fromString(value.toString())

    /** The double's decimal reading, rounded half up to [scale] places. */
    fun fromDouble(value: Double, scale: Int): MoneyValue =
        fromBigDecimal(BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP))

    /**
     * A negative scale (as in 1E+3) is brought to 0, more than [MAX_ALLOWED_PRECISION] places are rounded half up to it;
     * more than 19 digits throws ArithmeticException.
     */
    fun fromBigDecimal(value: BigDecimal): MoneyValue {
        val plain = value.setScale(value.scale().coerceIn(0, MAX_ALLOWED_PRECISION), RoundingMode.HALF_UP)
        return MoneyValue(plain.unscaledValue().longValueExact(), plain.scale())
    }
}
