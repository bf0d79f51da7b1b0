/*
 * A navigation event carrying a trader id that is compared, hashed and printed through UserId
 * helpers rather than as a raw long.
 */
package trader.request;

import app.trading.nav.Event;
import cache.model.UserId;

public final class QuateVelRequested implements Event {
    public final long traderId;

    public QuateVelRequested(long j) {
        this.traderId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuateVelRequested)) {
            return false;
        }
        QuateVelRequested quateVelRequested = (QuateVelRequested) obj;
        if (!UserId.isSame(this.traderId, quateVelRequested.traderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing goes through UserId just as equality does, keeping both methods on the same
        // helper.
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        // Produces text of the form QuateVelRequested(id=...), with the id text taken from
        // UserId.describe.
        StringBuilder stringBuilder = new StringBuilder("QuateVelRequested(id=");
        stringBuilder.append(UserId.describe(this.traderId));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
