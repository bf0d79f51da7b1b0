/*
 * Holds open and close totals, a profit amount and a profit percentage as an immutable value whose
 * equals, hashCode and toString cover all four fields.
 */
package app.chart.model

import currency2.Money
import java.math.BigDecimal

class TradesSummary(val openSum: Money, val closeSum: Money, val profit: Money, val profitPercent: BigDecimal) {
  /**
   * profitPercent is a BigDecimal, so 5 and 5.00 make two summaries unequal even when every Money
   * field matches.
   */
  override fun equals(other: Any?) = this === other || other is TradesSummary && openSum == other.openSum && closeSum == other.closeSum && profit == other.profit && profitPercent == other.profitPercent

  override fun hashCode(): Int {
    var result = openSum.hashCode()
    result = 31 * result + closeSum.hashCode()
    result = 31 * result + profit.hashCode()
    result = 31 * result + profitPercent.hashCode()
    return result
  }

  override fun toString() = "TradesSummary(openSum=" + openSum + ", closeSum=" + closeSum + ", profit=" + profit + ", profitPercent=" + profitPercent + ")"
}
