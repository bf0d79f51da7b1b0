/*
 * Groups the inputs of a trade calculation: symbol, order side, mode, volume, an optional opening
 * price and the trade limit.
 */
package app.chart.model

import cache.model.Symbol
import java.math.BigDecimal

data class CalculationParams(
    val symbol: Symbol,
    val direction: OrderSide,
    val mode: OrderSnapshot,
    val volume: BigDecimal,
    val openingPrice: BigDecimal?,
    val limit: TradeLimit
)
