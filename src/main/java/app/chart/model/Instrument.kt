/*
 * Represents one trade on a symbol: times, open and close prices, volume, profit, swaps and
 * commission, plus a display icon and color.
 */
package app.chart.model

import account.model.Icon2
import currency2.Currency2
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Equality and copy span all eighteen fields; stopLoss, takeProfit and digits may be null, so
 * readers must handle their absence.
 */
data class Instrument(
    val openTime: LocalDateTime,
    val closeTime: LocalDateTime,
    val profit: Money,
    val currency: Currency2,
    val order: OrderNumber,
    val symbol: String,
    val symbolOriginal: String,
    val icon: Icon2,
    val tradeType: String,
    val tradeColor: StatusColor,
    val volume: BigDecimal,
    val openPrice: BigDecimal,
    val closePrice: BigDecimal,
    val swaps: Money,
    val commission: Money,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?,
    val digits: Int?
) : InternalTransferOption {
    /**
     * Returns only profit as the account money, leaving swaps and commission out.
     */
    override fun account(): Money = profit

    override fun openedAt(): LocalDateTime = closeTime
}
