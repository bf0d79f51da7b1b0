/*
 * Property reference to the resetFilters intent factory of a FilterIntents object.
 * FilterViewModel.buildMachine passes INSTANCE to intentFlow to get the reset intent's flow.
 */
package app.traders.state;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetFiltersRef extends PropertyReference1Impl {
    public static final ResetFiltersRef INSTANCE = new ResetFiltersRef(FilterIntents.class, "resetFilters", "getResetFilters()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetFiltersRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked; any other receiver type throws ClassCastException.
        return ((FilterIntents) obj).resetFilters;
    }
}
