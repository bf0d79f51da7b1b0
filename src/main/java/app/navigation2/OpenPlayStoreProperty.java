/*
 * Reflective property reference that reads the openPlayStore factory from a NavigationState;
 * NavigationPlugin passes the shared INSTANCE to its i call when it builds the machine.
 */
package app.navigation2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenPlayStoreProperty extends PropertyReference1Impl {
    public static final OpenPlayStoreProperty INSTANCE = new OpenPlayStoreProperty(NavigationState.class, "openPlayStore", "getOpenPlayStore()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // The receiver must be a NavigationState, or the cast throws.
        return ((NavigationState) obj).openPlayStore;
    }

    public OpenPlayStoreProperty(Class klass, String str, String str2, int i) {
        super(klass, str, str2, i);
    }
}
