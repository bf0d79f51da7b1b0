/*
 * Property reference to the navigateBack intent factory of a FilterIntents object.
 * FilterViewModel.buildMachine passes INSTANCE to intentFlow to get that intent's flow.
 */
package app.traders.state;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef INSTANCE = new NavigateBackRef(FilterIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked; any receiver other than FilterIntents throws ClassCastException.
        return ((FilterIntents) obj).navigateBack;
    }
}
