/*
 * Holds summed margin rate, open price and volume, and gives per-volume averages at each sum's own
 * scale; a zero volume makes BigDecimal.divide throw.
 */
package com.garmetor.common.websocket.data.calculation

import java.math.BigDecimal
import java.math.RoundingMode

internal data class TradeValuesSum(
    val marginRate: BigDecimal = BigDecimal.ZERO,
    val openPrice: BigDecimal = BigDecimal.ZERO,
    val volume: BigDecimal = BigDecimal.ZERO,
) {
    val averageMarginRate: BigDecimal
        get() = marginRate.divide(volume, marginRate.scale(), RoundingMode.HALF_UP)

    val averageOpenPrices: BigDecimal
        get() = openPrice.divide(volume, openPrice.scale(), RoundingMode.HALF_UP)
}
