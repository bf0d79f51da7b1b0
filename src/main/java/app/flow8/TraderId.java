/*
 * ChatEvent that names a trader by a long id. Its equals, hashCode and toString pass the id
 * through UserId helpers rather than using the raw long directly.
 */
package app.flow8;

import cache.model.UserId;

public final class TraderId implements ChatEvent {
    public final long trader;

    public TraderId(long trader) {
        this.trader = trader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraderId)) {
            return false;
        }
        TraderId traderId = (TraderId) obj;
        // Only the trader id takes part in equality, so two events for the same trader are equal.
        if (!UserId.areEqual(this.trader, traderId.trader)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.trader);
    }

    @Override
    public final String toString() {
        return a1.a_2.o("Trader(id=", UserId.format(this.trader), ")");
    }
}
