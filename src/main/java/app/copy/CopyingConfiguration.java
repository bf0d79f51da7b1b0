/*
 * Identifies the copy setup for one trader as a ViewAction keyed only by traderId. Equality,
 * hashing and text are all delegated to UserId's helpers for a raw long, so two instances match
 * exactly when those helpers treat their ids as equal.
 */
package app.copy;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class CopyingConfiguration implements ViewAction {
    public final long traderId;

    public CopyingConfiguration(long j) {
        this.traderId = j;
    }

    /**
     * Any object that is not a CopyingConfiguration, including null, is unequal. Otherwise the
     * result follows UserId.equalsImpl on the two ids.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyingConfiguration)) {
            return false;
        }
        CopyingConfiguration copyingConfiguration = (CopyingConfiguration) obj;
        if (!UserId.equalsImpl(this.traderId, copyingConfiguration.traderId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return UserId.hashCodeImpl(this.traderId);
    }

    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("CopyingConfiguration(traderId=", UserId.toStringImpl(this.traderId), ")");
    }
}
