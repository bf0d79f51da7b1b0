package app.chart.model

import cache.model.AccountId
import cache.model.Symbol
import java.math.BigDecimal

/**
 * Equality covers every field, including order, so configurations differing only in the attached
 * order compare unequal.
 */
data class ChartConfiguration(
    val type: StopKind,
    val symbol: Symbol,
    val isAvailable: Boolean,
    // Always Price; kept for equality, hashing and the printed form
    val threshold: ThresholdType = ThresholdType.Price,
    val value: BigDecimal,
    val direction: OrderSide,
    val openPrice: BigDecimal?,
    val volume: BigDecimal?,
    val accountId: AccountId?,
    val order: TradeOrder?
)
