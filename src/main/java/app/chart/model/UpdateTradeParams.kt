/*
 * Gathers the values for changing an order: volume, opening price, side, mode, optional stop loss
 * and take profit prices, and trailing stop settings.
 */
package app.chart.model

import cache.model.AccountId
import java.math.BigDecimal

data class UpdateTradeParams(
    val accountId: AccountId,
    val orderId: String,
    val volume: BigDecimal,
    val openingPrice: BigDecimal,
    val direction: OrderSide,
    val mode: OrderSnapshot,
    val stopLossClosePrice: BigDecimal?,
    val takeProfitClosePrice: BigDecimal?,
    val trailingStopParams: UpdateTrailingStopParams?
)
