/*
 * Destination identified by a long trader id, using the same UserId helpers as AuthorProfile for
 * equality, hashing and text.
 */
package app.navigation3;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class QuateVel implements Destination {
    public final long traderId;

    public QuateVel(long traderId) {
        this.traderId = traderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check comes first, so QuateVel(5) never equals AuthorProfile(5) despite the
        // shared id helpers.
        if (!(obj instanceof QuateVel)) {
            return false;
        }
        return UserId.isSame(this.traderId, ((QuateVel) obj).traderId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("QuateVel(traderId=", UserId.describe(this.traderId), ")");
    }
}
