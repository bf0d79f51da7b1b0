/*
 * Value object holding one trader id as a TraderAction, with equality, hashing and text all built
 * from the UserId helpers.
 */
package app.filters.ui;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class ConfigureCopying implements TraderAction {
    public final long traderId;

    public ConfigureCopying(long j) {
        this.traderId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigureCopying)) {
            return false;
        }
        ConfigureCopying configureCopying = (ConfigureCopying) obj;
        ConfigureCopying configureCopying2 = configureCopying;
        // equals relies on UserId.isSame and hashCode on UserId.hash. The two helpers must agree
        // for instances to work as keys in hash-based collections.
        return UserId.isSame(this.traderId, configureCopying2.traderId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("ConfigureCopying(traderId=", UserId.describe(this.traderId), ")");
    }
}
