/*
 * Kotlin property reference to HomeState's selectPeriod field, shared through one static instance;
 * get casts its argument to HomeState and returns that field.
 */
package app.filters.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectPeriodProperty extends PropertyReference1Impl {

    public static final SelectPeriodProperty instance = new SelectPeriodProperty(HomeState.class, "selectPeriod", "getSelectPeriod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object p0) {
        return ((HomeState) p0).selectPeriod;
    }

    public SelectPeriodProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
