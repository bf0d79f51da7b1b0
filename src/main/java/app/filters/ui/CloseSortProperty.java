/*
 * Kotlin property reference to HomeState's closeSort field, shared through one static instance;
 * get casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CloseSortProperty extends PropertyReference1Impl {

    public static final CloseSortProperty instance = new CloseSortProperty(HomeState.class, "closeSort", "getCloseSort()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).closeSort;
    }

    public CloseSortProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
