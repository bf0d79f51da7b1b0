/*
 * Immutable list of trades plus pagination info, compared by value over both.
 */
package app.ralvovo.model;

import java.util.ArrayList;

import app.pagination.PaginationInfo;

public final class TradeHistory {
    public final ArrayList trades;
    public final PaginationInfo pagination;

    public TradeHistory(ArrayList trades, PaginationInfo pagination) {
        this.trades = trades;
        this.pagination = pagination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TradeHistory) {
            TradeHistory tradeHistory = (TradeHistory) obj;
            // Both fields are dereferenced here and in hashCode, so neither may be null.
            return this.trades.equals(tradeHistory.trades) && this.pagination.equals(tradeHistory.pagination);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as trades times 31 plus pagination.
        return this.pagination.hashCode() + (this.trades.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "History(trades=" + this.trades + ", pagination=" + this.pagination + ")";
    }
}
