/*
 * Holds one immutable snapshot of the trading screen. It covers two load markers, the tab and
 * exchange selection, instruments and signals, account and balance, and whether the sheet and
 * selector are visible with their sort choices. It also holds the trade being edited, with its
 * volume state and optional take-profit and stop-loss calculators. Because this is a data class, a
 * changed state comes from copy with only the altered fields.
 */
package app.trading3

import app.account5.Account2
import analytics5.SortKind
import app.chartui.InstrumentDisplay
import app.limits.CalculatorViewModel
import markets.AnalyticsTab
import markets.Exchange
import app.markets.SortPeriod
import app.markets.SortType
import app.menu.MenuMarker
import app.trading.ui.TradeVolumeState
import account.model.Balance

/**
 * tradeCostExceedsBalance is stored rather than computed from tradedInstrument.tradeCost and
 * balance, so whoever builds a new state must set it to match those two fields.
 */
data class ViewState(
    val contentLoadState: MenuMarker,
    val openTradeLoadState: MenuMarker,
    val tab: AnalyticsTab,
    val stock: Exchange,
    val instrumentDisplay: InstrumentDisplay?,
    val signals: Map<String, Any>,
    val instruments: List<Any>,
    val account: Account2?,
    val showSheet: Boolean,
    val showSelector: Boolean,
    val selectorType: SortKind,
    val selectedSortPeriod: SortPeriod,
    val selectedSortType: SortType,
    val balance: Balance?,
    val tradeInProgress: Boolean,
    val tradedInstrument: TradedInstrument,
    val tradeCostExceedsBalance: Boolean,
    val tradeVolumeState: TradeVolumeState,
    val takeProfitEngine: CalculatorViewModel?,
    val stopLossEngine: CalculatorViewModel?,
)
