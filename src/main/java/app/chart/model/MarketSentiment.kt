/*
 * Holds sale and purchase figures as an immutable value. Equality uses both fields, and the hash
 * is 31 * sale.hashCode() + purchase.hashCode().
 */
package app.chart.model

import java.math.BigDecimal

class MarketSentiment(val sale: BigDecimal, val purchase: BigDecimal) {
  override fun equals(other: Any?) = this === other || other is MarketSentiment && sale == other.sale && purchase == other.purchase

  override fun hashCode(): Int {
    var result = sale.hashCode()
    result = 31 * result + purchase.hashCode()
    return result
  }

  override fun toString() = "MarketSentiment(sale=" + sale + ", purchase=" + purchase + ")"
}
