package com.garmetor.lib.money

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
