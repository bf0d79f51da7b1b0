/*
 * Property reference to the navigateBack factory of a NavigateBackFilter. The shared INSTANCE
 * reads that factory from any filter passed to get.
 */
package app.navigation5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(NavigateBackFilter.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // A ClassCastException is thrown when obj is not a NavigateBackFilter.
        return ((NavigateBackFilter) obj).navigateBackKey;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
