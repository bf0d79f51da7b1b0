/*
 * Holds sell and buy trend figures as an immutable value compared field by field. BigDecimal
 * equality counts scale, so 50 and 50.0 differ.
 */
package app.chart.model

import java.math.BigDecimal

class InstrumentSentiment(val sellTrend: BigDecimal, val buyTrend: BigDecimal) {
  override fun equals(other: Any?) = this === other || other is InstrumentSentiment && sellTrend == other.sellTrend && buyTrend == other.buyTrend

  override fun hashCode(): Int {
    var result = sellTrend.hashCode()
    result = 31 * result + buyTrend.hashCode()
    return result
  }

  override fun toString() = "InstrumentSentiment(sellTrend=" + sellTrend + ", buyTrend=" + buyTrend + ")"
}
