/*
 * Value entry holding a trader id as a long. equals, hashCode and toString delegate to UserId
 * helpers, so instances whose ids UserId treats as the same compare equal and hash alike.
 */
package app.dispatch3;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class QuateVel implements AccessibilityStateHolder {
    public final long traderId;

    public QuateVel(long traderId) {
        this.traderId = traderId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof QuateVel)) {
            return false;
        }
        object = (QuateVel)object;
        if (!UserId.isSame(this.traderId, ((QuateVel)object).traderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use UserId on the one field.
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("QuateVel(traderId=", UserId.describe(this.traderId), ")");
    }
}
