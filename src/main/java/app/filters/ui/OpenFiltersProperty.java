/*
 * Kotlin property reference to HomeState's openFilters field, shared through one static instance;
 * get casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenFiltersProperty extends PropertyReference1Impl {

    public static final OpenFiltersProperty instance = new OpenFiltersProperty(HomeState.class, "openFilters", "getOpenFilters()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).openFilters;
    }

    public OpenFiltersProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
