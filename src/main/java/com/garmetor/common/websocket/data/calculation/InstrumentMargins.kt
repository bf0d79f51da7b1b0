/*
 * Per-symbol buy and sell margin totals, both starting at zero.
 */
package com.garmetor.common.websocket.data.calculation

import java.math.BigDecimal

internal data class InstrumentMargins(
    val buy: BigDecimal = BigDecimal.ZERO,
    val sell: BigDecimal = BigDecimal.ZERO
)
