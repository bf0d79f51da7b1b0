/*
 * Singleton menu item whose name is a shared StrRes from StatusFilters.emptyFilter(). Every
 * MoreMenuItem compares equal, and hashCode returns a constant to stay consistent with that.
 * toString gives "More".
 */
package app.menu;

import app.ui2.StatusFilters;

import resource2.StrRes;
import resource2.UiText;

public final class MoreMenuItem implements MenuItem2 {
    /**
     * Created before INSTANCE because static fields initialize in declaration order.
     */
    public static final StrRes name = StatusFilters.emptyFilter();
    public static final MoreMenuItem INSTANCE = new MoreMenuItem();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreMenuItem)) {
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
        return -1303297508;
    }

    @Override
    public final String toString() {
        return "More";
    }
}
