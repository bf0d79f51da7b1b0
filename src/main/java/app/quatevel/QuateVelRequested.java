/*
 * Event that requests a trader by numeric id; equality, hashing and text all go through UserId
 * helpers, so two requests are equal exactly when UserId.isSame accepts their ids.
 */
package app.quatevel;

import cache.model.UserId;

public final class QuateVelRequested implements QuateVelEvent {

    public final long traderId;

    public QuateVelRequested(long traderId) {
        this.traderId = traderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuateVelRequested)) {
            return false;
        }
        return UserId.isSame(this.traderId, ((QuateVelRequested) obj).traderId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        // Produces QuateVelRequested(id=...), with the id rendered by UserId.describe.
        StringBuilder sb = new StringBuilder("QuateVelRequested(id=");
        String describe = UserId.describe(this.traderId);
        sb.append(describe);
        sb.append(")");
        return sb.toString();
    }

}
