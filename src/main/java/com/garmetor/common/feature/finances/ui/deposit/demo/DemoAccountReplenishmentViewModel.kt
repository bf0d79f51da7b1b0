package com.garmetor.common.feature.finances.ui.deposit.demo

import com.garmetor.common.domain.entity.money.Currency
import java.math.BigDecimal

const val DEPOSIT_MAX_AMOUNT = 1000000
const val DEPOSIT_MIN_AMOUNT = 1
const val VND_DEPOSIT_MAX_AMOUNT = 500000000
const val VND_DEPOSIT_MIN_AMOUNT = 26000

/**
 * Bounds are whole units widened to the caller's scale, e.g. VND at scale 2 gives 500000000.00 as
 * the maximum and 26000.00 as the minimum.
 */
internal fun maxAmount(currency: Currency, scale: Int): BigDecimal = when (currency) {
    Currency.VND -> BigDecimal(VND_DEPOSIT_MAX_AMOUNT).setScale(scale)
    else -> BigDecimal(DEPOSIT_MAX_AMOUNT).setScale(scale)
}

/**
 * A non-negative scale only appends zeros, so no rounding mode is needed.
 */
internal fun minAmount(currency: Currency, scale: Int): BigDecimal = when (currency) {
    Currency.VND -> BigDecimal(VND_DEPOSIT_MIN_AMOUNT).setScale(scale)
    else -> BigDecimal(DEPOSIT_MIN_AMOUNT).setScale(scale)
}
