/*
 * Holds one immutable snapshot of the trade view; the data-class copy makes updated states, and
 * equality compares every field.
 */
package app.trade.view

import app.chart.model.AccountStatus
import app.chart.model.InstrumentDetails2
import app.chart.model.Opened
import app.common.model.ChartData
import app.limits.CalculatorViewModel
import chart.model.ChartConfig

/**
 * The last five fields are nullable and may be absent, while chart configuration, trades and sheet
 * visibility are always set.
 */
data class TradeViewState(
    val chartConfig: ChartConfig,
    val trades: List<Opened>,
    val tradesBottomSheetVisible: Boolean,
    val tradingAvailability: AccountStatus?,
    val tradeWithActiveLimits: Opened?,
    val quickLimitsEngine: CalculatorViewModel?,
    val instrument: InstrumentDetails2?,
    val trailingStop: ChartData?,
)
