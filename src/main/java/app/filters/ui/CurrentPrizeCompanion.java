/*
 * A trader action that carries a user id as a long. Equality, hashing and text all go through
 * UserId helpers, so two actions with the same id are equal and hash alike.
 */
package app.filters.ui;

import cache.model.UserId;
import app.util.AnimationUtils;

public final class CurrentPrizeCompanion implements TraderAction {
    public final long id;

    public CurrentPrizeCompanion(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Another class, or an id UserId.isSame rejects, makes the objects unequal.
        if (!(other instanceof CurrentPrizeCompanion) || !UserId.isSame(this.id, ((CurrentPrizeCompanion) other).id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return UserId.hashOf(this.id);
    }

    @Override
    public final String toString() {
        // Text takes the form Profile(id=…), with the id rendered by UserId.describe.
        return AnimationUtils.concat("Profile(id=", UserId.describe(this.id), ")");
    }
}
