/*
 * Margin, price change, price and step for one limit kind, plus an error flag.
 */
package app.chart.model

import java.math.BigDecimal

data class TradeLimit(
    val margin: BigDecimal,
    val priceChange: BigDecimal,
    val price: BigDecimal,
    val priceChangeStep: BigDecimal,
    val type: StopKind,
    val hasError: Boolean
)
