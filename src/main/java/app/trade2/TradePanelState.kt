/*
 * Holds the trade panel's input, cost, availability and instrument data as read-only values. A
 * change means building a new instance, for example with copy. Equality, hashing and copy cover
 * all eleven properties, and five of them may be null.
 */
package app.trade2

import app.chart.model.InstrumentDetails2
import app.chart.model.AccountStatus
import app.chart.model.OrderSide
import app.trading.ui.TradeVolumeState
import app.chartui.InstrumentUi
import account.model.Balance
import currency2.Money

data class TradePanelState(
    val amountPercent: String,
    val volumeState: TradeVolumeState,
    val tradeCost: Money,
    val tradeInProgress: Boolean,
    val tradeCostExceedsBalance: Boolean,
    val tradingAvailability: AccountStatus,
    val instrumentUi: InstrumentUi?,
    val instrumentDetails: InstrumentDetails2?,
    val onePointCost: Money?,
    val balance: Balance?,
    val lastTradeDirection: OrderSide?
) {
    /**
     * The output is labelled ViewState rather than TradePanelState, so logs show that name.
     */
    override fun toString(): String =
        "ViewState(amountPercent=" + amountPercent + ", volumeState=" + volumeState + ", tradeCost=" + tradeCost +
            ", tradeInProgress=" + tradeInProgress + ", tradeCostExceedsBalance=" + tradeCostExceedsBalance +
            ", tradingAvailability=" + tradingAvailability + ", instrumentUi=" + instrumentUi +
            ", instrumentDetails=" + instrumentDetails + ", onePointCost=" + onePointCost + ", balance=" + balance +
            ", lastTradeDirection=" + lastTradeDirection + ")"
}
