/*
 * Bundles symbol, side, mode, volume, limit kind and a nullable opening price as one value.
 */
package app.chart.model

import cache.model.Symbol
import java.math.BigDecimal

data class RestrictionsParams(
    val symbol: Symbol,
    val direction: OrderSide,
    val mode: OrderSnapshot,
    val volume: BigDecimal,
    val openingPrice: BigDecimal?,
    val limitType: StopKind
)
