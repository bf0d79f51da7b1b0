/*
 * Implements TradePermission around a single read-only flag. canOpen and canClose forward this
 * instance to ComposeUtils, which makes the decision; the flag itself is only returned by
 * isReadonly. equals, hashCode and toString depend on nothing but the flag, and toString labels
 * the value as Full rather than the class name.
 */
package app.chart.model;

import app.compose.util.ComposeUtils;
import glance.GlanceUtils;

public final class FullAccess implements TradePermission {

    public final boolean isReadonly;

    public FullAccess(boolean accountIsReadonly) {
        isReadonly = accountIsReadonly;
    }

    @Override
    public boolean canOpen() {
        return ComposeUtils.isReady(this);
    }

    @Override
    public boolean canClose() {
        return ComposeUtils.isInactive(this);
    }

    @Override
    public boolean isReadonly() {
        return isReadonly;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FullAccess)) {
            return false;
        } else {
            var that = (FullAccess) o;
            return isReadonly == that.isReadonly;
        }
    }

    @Override
    public int hashCode() {
        short hash;
        // Matches Boolean.hashCode, 1231 for true and 1237 for false.
        if (isReadonly) {
            hash = 1231;
        } else {
            hash = 1237;
        }

        return hash;
    }

    @Override
    public String toString() {
        return GlanceUtils.concatBoolean("Full(accountIsReadonly=", ")", isReadonly);
    }
}
