/*
 * Singleton menu item whose name is a shared StrRes from StatusFilters.emptyFilter(). Any
 * SyncLocaleMenuItem equals any other, and the constant hashCode matches that rule. toString
 * returns "SyncLocale".
 */
package app.menu;

import app.ui2.StatusFilters;

import resource2.StrRes;
import resource2.UiText;

public final class SyncLocaleMenuItem implements MenuItem2 {
    public static final StrRes name = StatusFilters.emptyFilter();
    public static final SyncLocaleMenuItem INSTANCE = new SyncLocaleMenuItem();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncLocaleMenuItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final UiText getName() {
        // Returns the same static instance on every call.
        return name;
    }

    @Override
    public final int hashCode() {
        return 420809308;
    }

    @Override
    public final String toString() {
        return "SyncLocale";
    }
}
