/*
 * Holds what opening a trade needs: account, volume, side, mode, opening, bid and ask prices, and
 * optional stop levels; symbol may be null.
 */
package app.chart.model

import cache.model.AccountId
import cache.model.Symbol
import java.math.BigDecimal

data class CreateTradeParams(
    val account: AccountId,
    val symbol: Symbol?,
    val volume: BigDecimal,
    val direction: OrderSide,
    val mode: OrderSnapshot,
    val openingPrice: BigDecimal,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?
)
