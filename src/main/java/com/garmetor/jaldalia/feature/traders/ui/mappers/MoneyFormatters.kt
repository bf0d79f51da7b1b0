/*
 * Rounds an amount up to the next multiple of ten, or of thousand once it reaches thousand.
 */
package com.garmetor.jaldalia.feature.traders.ui.mappers

import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.thousand

import java.math.BigDecimal

internal fun tradersRoundStrategy(value: BigDecimal): BigDecimal {
    return if (value < thousand) {
        value.ceil(BigDecimal.TEN)
    } else {
        value.ceil(thousand)
    }
}

/**
 * Example with step ten: 37 has remainder 7, so 37 − 7 + 10 gives 40; exact multiples return
 * unchanged.
 */
private fun BigDecimal.ceil(step: BigDecimal): BigDecimal {
    val diff = remainder(step)
    return if (diff.isZero()) {
        this
    } else {
        subtract(diff).add(step)
    }
}
