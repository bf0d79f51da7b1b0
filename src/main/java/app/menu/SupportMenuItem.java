/*
 * Singleton menu item named by the single-filter resource built from R.string.techSupport. Any two
 * SupportMenuItem instances compare equal, so a constant hashCode keeps them in the same bucket.
 * toString returns "Support".
 */
package app.menu;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;
import resource2.UiText;

public final class SupportMenuItem implements MenuItem2 {
    /**
     * Built once at class load and shared by every getName call.
     */
    public static final Res name = StatusFilters.singleFilter(R.string.techSupport);
    public static final SupportMenuItem INSTANCE = new SupportMenuItem();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportMenuItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final UiText getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        return 1168715688;
    }

    @Override
    public final String toString() {
        return "Support";
    }
}
