/*
 * Property reference to the applyFilters intent factory of a FilterIntents object.
 * FilterViewModel.buildMachine passes INSTANCE to intentFlow so that it can subscribe to that
 * intent.
 */
package app.traders.state;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplyFiltersRef extends PropertyReference1Impl {
    public static final ApplyFiltersRef INSTANCE = new ApplyFiltersRef(FilterIntents.class, "applyFilters", "getApplyFilters()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ApplyFiltersRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so a receiver of any other type throws ClassCastException.
        return ((FilterIntents) obj).applyFilters;
    }
}
