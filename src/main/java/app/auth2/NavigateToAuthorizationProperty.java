/*
 * Property reference to NavigationIntents.navigateToAuthorization. AuthComponent uses its single
 * INSTANCE to turn the login intent into a flow.
 */
package app.auth2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateToAuthorizationProperty extends PropertyReference1Impl {
    public static final NavigateToAuthorizationProperty INSTANCE = new NavigateToAuthorizationProperty(NavigationIntents.class, "navigateToAuthorization", "getNavigateToAuthorization()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument must be a NavigationIntents, or the cast throws.
        return ((NavigationIntents) obj).navigateToAuthorization;
    }

    public NavigateToAuthorizationProperty(Class cls, String string, String string2, int i4) {
        super(cls, string, string2, i4);
    }
}
