/*
 * Kotlin property reference to HomeState's openSort field, shared through one static instance; get
 * casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenSortProperty extends PropertyReference1Impl {

    public static final OpenSortProperty instance = new OpenSortProperty(HomeState.class, "openSort", "getOpenSort()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).openSort;
    }

    public OpenSortProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
