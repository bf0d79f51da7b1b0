/*
 * Kotlin property reference to HomeState's closePeriod field, shared through one static instance;
 * get casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClosePeriodProperty extends PropertyReference1Impl {

    public static final ClosePeriodProperty instance = new ClosePeriodProperty(HomeState.class, "closePeriod", "getClosePeriod()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).closePeriod;
    }

    public ClosePeriodProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
