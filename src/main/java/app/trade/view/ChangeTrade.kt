/*
 * Wraps one opened trade as a TradeAction; equality compares that trade, and only this module can
 * construct it.
 */
package app.trade.view

import app.chart.model.Opened

data class ChangeTrade internal constructor(val trade: Opened) : TradeAction
