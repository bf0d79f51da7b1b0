/*
 * Kotlin property reference to HomeState's openPeriod field, shared through one static instance;
 * get casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPeriodProperty extends PropertyReference1Impl {

    public static final OpenPeriodProperty instance = new OpenPeriodProperty(HomeState.class, "openPeriod", "getOpenPeriod()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).openPeriod;
    }

    public OpenPeriodProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
