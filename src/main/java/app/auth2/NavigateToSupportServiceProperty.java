/*
 * Property reference to NavigationIntents.navigateToSupportService. AuthComponent uses its single
 * INSTANCE to turn the support intent into a flow.
 */
package app.auth2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateToSupportServiceProperty extends PropertyReference1Impl {
    public static final NavigateToSupportServiceProperty INSTANCE = new NavigateToSupportServiceProperty(NavigationIntents.class, "navigateToSupportService", "getNavigateToSupportService()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument must be a NavigationIntents, or the cast throws.
        return ((NavigationIntents) obj).navigateToSupportService;
    }

    public NavigateToSupportServiceProperty(Class cls, String string, String string2, int i4) {
        super(cls, string, string2, i4);
    }
}
