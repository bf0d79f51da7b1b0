/*
 * Carries a request to show one trader's details, identified by a long id. Equality, hashing and
 * the text form all go through UserId helpers applied to that id.
 */
package app.trader3;

import app.animation.SpecialEffectsUtil;

import cache.model.UserId;

public final class TraderDetailsRequested implements TraderDetailsAction {
    public final long traderId;

    public TraderDetailsRequested(long traderId) {
        this.traderId = traderId;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraderDetailsRequested)) {
            return false;
        }
        TraderDetailsRequested that = (TraderDetailsRequested) other;
        // Two requests are equal exactly when UserId.isSame accepts their ids; no other state
        // takes part.
        if (!UserId.isSame(this.traderId, that.traderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        // Produces text of the form TraderDetailsRequested(traderId=…) with the id rendered by
        // UserId.describe rather than as a raw long.
        return SpecialEffectsUtil.concat3Builder("TraderDetailsRequested(traderId=", 
    UserId.describe(this.traderId), ")");
    }
}
