/*
 * A TradeAction holding one opened trade, compared by value and constructible only inside this
 * module.
 */
package app.trade.view

import app.chart.model.Opened

data class CloseTrade internal constructor(val trade: Opened) : TradeAction
