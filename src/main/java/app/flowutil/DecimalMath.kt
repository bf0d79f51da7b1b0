/*
 * Provides BigDecimal helpers that compare by value rather than by scale, and that divide without
 * throwing on a zero divisor.
 */
package app.flowutil

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object DecimalMath {
    val HUNDRED: BigDecimal = BigDecimal(100)
    val THOUSAND: BigDecimal = BigDecimal(1000)
    val MILLION: BigDecimal = BigDecimal(1000000)

    fun isZero(value: BigDecimal): Boolean = value.compareTo(BigDecimal.ZERO) == 0

    fun notEqualIgnoringScale(a: BigDecimal, b: BigDecimal): Boolean {
        // Zero maps to a scale-0 zero, so 0.00 and 0 match. Nonzero values match after stripping,
        // as 1.50 and 1.5 do.
        val left = if (a.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else a.stripTrailingZeros()
        val right = if (b.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else b.stripTrailingZeros()
        return left != right
    }

    fun safeDivide(scale: Int, dividend: BigDecimal, divisor: BigDecimal): BigDecimal {
        val rounding = RoundingMode.HALF_UP
        // A zero divisor returns 0 instead of throwing. Otherwise HALF_UP applies, so 2/3 at scale
        // 2 gives 0.67.
        if (isZero(divisor)) return BigDecimal.ZERO
        return dividend.divide(divisor, scale, rounding)
    }

    fun divideDefaultScale(dividend: BigDecimal, divisor: BigDecimal, scale: Int = 2): BigDecimal =
        safeDivide(scale, dividend, divisor)

    fun percentage(part: BigDecimal, whole: BigDecimal): BigDecimal =
        divideDefaultScale(part.multiply(HUNDRED.setScale(2)), whole)
}
