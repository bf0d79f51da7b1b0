/*
 * A TradeTag carrying only opensAt, which alone decides equality.
 */
package app.chart.model

import java.time.LocalDateTime

data class MarketClosed(@JvmField val opensAt: LocalDateTime) : TradeTag
