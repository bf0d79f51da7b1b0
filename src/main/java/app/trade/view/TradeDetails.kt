/*
 * A TradeAction carrying one opened trade; data-class equality compares the trade, and the
 * constructor is module-internal.
 */
package app.trade.view

import app.chart.model.Opened

data class TradeDetails internal constructor(val trade: Opened) : TradeAction
