/*
 * Singleton property reference to FilterIntents.navigateBack, which FilterFeature passes to select
 * as the source of its back handler. get casts its argument to FilterIntents, so any other
 * argument type throws ClassCastException.
 */
package app.contests;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FilterNavigateBackReference extends PropertyReference1Impl {

    public static final FilterNavigateBackReference INSTANCE;

    static {
        INSTANCE = new FilterNavigateBackReference(FilterIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterIntents) obj).navigateBack;
    }

    public FilterNavigateBackReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
