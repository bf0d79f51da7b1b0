package com.garmetor.lib.money

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An exact decimal amount held as [units] at [scale] decimal places (12.30 is 1230 at scale 2).
 * Values compare and are equal by amount, whatever their scales: 0 at scale 0 equals 0.00.
 * Arithmetic that leaves the Long range throws ArithmeticException.
 */
class MoneyValue internal constructor(
    val units: Long,
    val scale: Int,
) : Comparable<MoneyValue> {

    init {
        checkPrecision(scale)
    }

    fun toBigDecimal(): BigDecimal = BigDecimal.valueOf(units, scale)

    fun toDouble(): Double = toBigDecimal().toDouble()

    fun toPlainString(): String = toBigDecimal().toPlainString()

    /** The amount in plain notation, with all of its [scale] decimal places. */
    override fun toString(): String = toPlainString()

    /** Drops the digits past [scale]; a value with fewer places is returned as it is. */
    fun truncate(scale: Int): MoneyValue =
        if (scale >= this.scale) this else MoneyValueFactory.fromBigDecimal(toBigDecimal().setScale(scale, RoundingMode.DOWN))

    operator fun plus(other: MoneyValue): MoneyValue =
        MoneyValueFactory.fromBigDecimal(toBigDecimal().add(other.toBigDecimal()))

    operator fun minus(other: MoneyValue): MoneyValue =
        MoneyValueFactory.fromBigDecimal(toBigDecimal().subtract(other.toBigDecimal()))

    operator fun times(multiplier: Long): MoneyValue =
        MoneyValue(Math.multiplyExact(units, multiplier), scale)

    /** Keeps this value's scale, rounding half up. */
    operator fun times(multiplier: Double): MoneyValue =
        MoneyValueFactory.fromBigDecimal(
            toBigDecimal().multiply(BigDecimal.valueOf(multiplier)).setScale(scale, RoundingMode.HALF_UP)
        )

    /** The quotient at [precision] decimal places, rounded half up. */
    fun div(divider: Long, precision: Int): MoneyValue =
        MoneyValueFactory.fromBigDecimal(toBigDecimal().divide(BigDecimal.valueOf(divider), precision, RoundingMode.HALF_UP))

    fun div(divider: Double, precision: Int): MoneyValue =
        MoneyValueFactory.fromBigDecimal(toBigDecimal().divide(BigDecimal.valueOf(divider), precision, RoundingMode.HALF_UP))

    override fun compareTo(other: MoneyValue): Int = toBigDecimal().compareTo(other.toBigDecimal())

    override fun equals(other: Any?): Boolean = other is MoneyValue && compareTo(other) == 0

    override fun hashCode(): Int = toBigDecimal().stripTrailingZeros().hashCode()
}
