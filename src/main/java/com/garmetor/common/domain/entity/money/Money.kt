/*
 * Pairs a MoneyValue with its Currency and gives arithmetic and ordering that refuse mixed
 * currencies. The secondary constructors turn longs, strings, character sequences, floats, doubles
 * and BigDecimal into a MoneyValue through MoneyValueFactory. Only the Long, Float and Double
 * paths pass currency.scale to the factory. plus, minus and compareTo run checkCurrencyMatch
 * first, so mixing currencies throws. times and div keep the receiver's currency. The sign checks
 * compare against one shared zero value.
 */
package com.garmetor.common.domain.entity.money

import com.garmetor.lib.money.MoneyValue
import com.garmetor.lib.money.MoneyValueFactory
import java.math.BigDecimal

data class Money(
    val value: MoneyValue,
    val currency: Currency,
) : Comparable<Money> {

    /**
     * The Long is handed to fromUnits with the currency's scale. The String, CharSequence and
     * BigDecimal constructors pass no scale, so their scale comes from the input and the factory,
     * not from the currency.
     */
    constructor(
        unscaledAmount: Long,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromUnits(value = unscaledAmount, scale = currency.scale),
        currency = currency,
    )

    constructor(
        amount: String,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromString(value = amount),
        currency = currency,
    )

    constructor(
        amount: CharSequence,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromCharSequence(value = amount),
        currency = currency,
    )

    constructor(
        amount: Float,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromDouble(value = amount.toDouble(), scale = currency.scale),
        currency = currency,
    )

    constructor(
        amount: Double,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromDouble(value = amount, scale = currency.scale),
        currency = currency,
    )

    constructor(
        amount: BigDecimal,
        currency: Currency,
    ) : this(
        value = MoneyValueFactory.fromBigDecimal(value = amount),
        currency = currency,
    )

    private fun checkCurrencyMatch(other: Money) {
        // check throws IllegalStateException on mismatch, using Currency equality.
        check(other.currency == currency) {
            "currency must match. this=$currency, other=${other.currency}"
        }
    }

    operator fun times(multiplier: Long): Money =
        Money(value.times(multiplier), currency)

    operator fun times(multiplier: Double): Money =
        Money(value.times(multiplier), currency)

    operator fun plus(other: Money): Money {
        checkCurrencyMatch(other)
        return Money(value.plus(other.value), currency)
    }

    operator fun minus(other: Money): Money {
        checkCurrencyMatch(other)
        return Money(value - other.value, currency)
    }

    /**
     * Ordering Money of different currencies throws rather than returning a result, so sorting a
     * mixed-currency list fails.
     */
    override fun compareTo(other: Money): Int {
        checkCurrencyMatch(other)
        return value.compareTo(other.value)
    }

    /**
     * The precision argument is passed straight through to MoneyValue.div; the currency's scale is
     * not applied here.
     */
    fun div(divider: Long, precision: Int): Money =
        Money(value.div(divider, precision), currency)

    fun div(divider: Double, precision: Int): Money =
        Money(value.div(divider, precision), currency)

    fun isZero(): Boolean = value == ZERO_VALUE

    fun isPositive(): Boolean = value > ZERO_VALUE

    fun isNegative(): Boolean = value < ZERO_VALUE

    companion object {
        /**
         * Zero is built at scale 0 and shared by isZero, isPositive and isNegative for every
         * currency.
         */
        val ZERO_VALUE = MoneyValueFactory.fromUnits(0, 0)
    }
}
