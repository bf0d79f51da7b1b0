/*
 * Holds a trader id as a navigation state. Equality and hashing go through UserId helpers, so two
 * routes with the same id match. ViewModelFactory turns this state into a
 * CopyingConfigurationWithViewModel.
 */
package app.zalmevik.state;

import cache.model.UserId;

public final class CopyingRoute implements AccessibilityStateHolder {
    public final long traderId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyingRoute)) {
            return false;
        }
        CopyingRoute copyingRoute = (CopyingRoute) obj;
        return UserId.isSame(this.traderId, copyingRoute.traderId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.traderId);
    }

    @Override
    public final String toString() {
        return a1.a_2.o("CopyingConfiguration(traderId=", UserId.describe(this.traderId), ")");
    }

    public CopyingRoute(long j) {
        this.traderId = j;
    }
}
