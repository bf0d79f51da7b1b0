/*
 * Describes one trade being prepared: instrument, lot hints, percentage text, opening price (zero
 * by default), order side and cost.
 */
package app.trading3

import app.chart.model.OrderSide
import app.chartui.InstrumentUi
import currency2.Money
import java.math.BigDecimal

data class TradedInstrument(
    val instrument: InstrumentUi?,
    val lotHints: List<Any>,
    val percentageOfAmount: String,
    val openingPrice: BigDecimal = BigDecimal.ZERO,
    val direction: OrderSide,
    val tradeCost: Money
)
