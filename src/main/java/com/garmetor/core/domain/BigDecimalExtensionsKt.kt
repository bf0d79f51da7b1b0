/*
 * Offers BigDecimal helpers that ignore scale: 1.0 and 1.00 count as equal, and division returns
 * zero instead of throwing when the divisor is zero.
 */
@file:JvmName("BigDecimalExtensionsKt")

package com.garmetor.core.domain

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun BigDecimal.isZero(): Boolean {
    return compareTo(BigDecimal.ZERO) == 0
}

// Compares values ignoring scale and trailing zeros; any zero equals any other zero.
fun BigDecimal.equalsIgnoringScale(other: BigDecimal): Boolean {
    return (if (this.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else this.stripTrailingZeros()).equals(
        if (other.signum() == 0) BigDecimal(
            BigInteger.ZERO,
            0
        ) else other.stripTrailingZeros()
    )
}

/**
 * Negation of equalsIgnoringScale, so 2.50 against 2.5 returns false.
 */
fun BigDecimal.notEquals(other: BigDecimal): Boolean {
    return !(if (this.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else this.stripTrailingZeros()).equals(
        if (other.signum() == 0) BigDecimal(
            BigInteger.ZERO,
            0
        ) else other.stripTrailingZeros()
    )
}

val hundred = BigDecimal(100)
val thousand = BigDecimal(1000)
val million = BigDecimal(1_000_000)

fun BigDecimal.safeDivide(
    divisor: BigDecimal,
    scale: Int = 2,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): BigDecimal {
    if (divisor.isZero()) {
        return BigDecimal.ZERO
    }

    // For example, 1 divided by 3 gives 0.33 at the default scale 2 with HALF_UP.
    return divide(divisor, scale, roundingMode)

}

/**
 * Null or unparsable text gives null, because the BigDecimal constructor throws and runCatching
 * swallows the exception.
 */
fun String?.toBigDecimalOrNull(): BigDecimal? {
    return runCatching { BigDecimal(this) }.getOrNull()
}

/**
 * For example, 25 of 200 gives 2500.00 divided by 200, which is 12.50; a zero other yields 0.
 */
fun BigDecimal.toPercentageOf(other: BigDecimal, scale: Int = 2): BigDecimal {
    return this.multiply(hundred.setScale(scale)).safeDivide(other, scale)
}
