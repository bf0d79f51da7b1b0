/*
 * Returns the smallest or largest of several Money values after checking that every argument
 * shares the first one's currency. Each function scans once, comparing BigDecimal conversions of
 * the values. Only a strictly smaller or larger value replaces the current pick, so ties keep the
 * earliest one. With no arguments, the currency check passes and money.first() throws
 * NoSuchElementException.
 */
package com.garmetor.common.domain.entity.money

import java.math.BigDecimal

fun min(vararg money: Money): Money {
    // A mismatch throws IllegalStateException listing every argument's currency.
    check(money.all { it.currency == money.firstOrNull()?.currency }) {
        "currency must match. Comparing ${money.map { it.currency }.joinToString()}"
    }

    var minMoney: Money? = null
    var min: Money? = null
    var minValue: BigDecimal

    if (money.isNotEmpty()) {
        minMoney = money[0]
        min = minMoney
        minValue = minMoney.value.toBigDecimal()

        if (money.lastIndex != 0) {
            for (i in 1..money.lastIndex) {
                val nextMoney = money[i]
                val nextValue = nextMoney.value.toBigDecimal()

                // With values 5, 3, 3, the comparison is strict, so the element at index 1 is
                // returned.
                if (minValue > nextValue) {
                    minMoney = nextMoney
                    min = minMoney
                    minValue = nextValue
                }
            }
        }
    }

    return min ?: money.first()
}

fun max(vararg money: Money): Money {
    check(money.all { it.currency == money.firstOrNull()?.currency }) {
        "currency must match. Comparing ${money.map { it.currency }.joinToString()}"
    }

    var maxMoney: Money? = null
    var max: Money? = null
    var maxValue: BigDecimal

    if (money.isNotEmpty()) {
        maxMoney = money[0]
        max = maxMoney
        maxValue = maxMoney.value.toBigDecimal()

        if (money.lastIndex != 0) {
            for (i in 1..money.lastIndex) {
                val nextMoney = money[i]
                val nextValue = nextMoney.value.toBigDecimal()

                // The comparison is strict, so for values 2, 7, 7 the element at index 1 wins.
                if (maxValue < nextValue) {
                    maxMoney = nextMoney
                    max = maxMoney
                    maxValue = nextValue
                }
            }
        }
    }

    return max ?: money.first()
}
