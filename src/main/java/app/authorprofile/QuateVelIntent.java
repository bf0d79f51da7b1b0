package app.authorprofile;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

/**
 * PostAction wrapping a trader id. equals and hashCode use UserId.isSame and UserId.hash on the
 * long, and toString prints QuateVel(traderId=…) via UserId.describe. Instances with the same
 * trader id are equal and hash alike.
 */
public final class QuateVelIntent implements PostAction {
    public final long traderId;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QuateVelIntent)) {
            return false;
        } else {
            return UserId.isSame(traderId, ((QuateVelIntent) o).traderId);
        }
    }

    @Override
    public final int hashCode() {
        return UserId.hash(traderId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("QuateVel(traderId=", UserId.describe(traderId), ")");
    }

    public QuateVelIntent(final long l) {
        super();
        this.traderId = l;
    }
}
