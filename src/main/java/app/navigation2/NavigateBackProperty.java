/*
 * Reflective property reference that reads the navigateBack factory from a NavigationState;
 * NavigationPlugin passes the shared INSTANCE to its i call when it builds the machine.
 */
package app.navigation2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(NavigationState.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The receiver must be a NavigationState, or the cast throws.
        return ((NavigationState) obj).navigateBack;
    }

    public NavigateBackProperty(Class klass, String str, String str2, int i) {
        super(klass, str, str2, i);
    }
}
