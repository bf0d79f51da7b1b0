/*
 * Bundles a Money profit, a trade count and an insertion-ordered map of trades in final fields,
 * with equals, hashCode and toString covering all three.
 */
package app.chart.model;

import currency2.Money;

import java.util.LinkedHashMap;

public final class TradeHistory {

    public final Money profit;

    public final int tradeCount;

    public final LinkedHashMap trades;

    public TradeHistory(Money profit, int tradeCount, LinkedHashMap trades) {
        this.profit = profit;
        this.tradeCount = tradeCount;
        this.trades = trades;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TradeHistory) {
                var other = (TradeHistory) o;

                // Map equality ignores insertion order, so histories holding the same entries in a
                // different order still compare equal.
                if (this.profit.equals(other.profit) && this.tradeCount == other.tradeCount && this.trades.equals(other.trades)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.profit.hashCode();
        // The result is 961 times the profit hash plus 31 times the count plus the trades hash:
        // profit hash 1, count 2 and trades hash 3 give 31 plus 2 is 33, times 31 is 1023, plus 3
        // is 1026.
        hash = (hash * 31 + this.tradeCount) * 31;
        return this.trades.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "TradeHistory(profit=" + this.profit + ", tradeCount=" + this.tradeCount + ", trades=" + this.trades + ")";
    }
}
