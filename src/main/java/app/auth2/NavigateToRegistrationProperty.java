/*
 * Property reference to NavigationIntents.navigateToRegistration. AuthComponent uses its single
 * INSTANCE to turn the registration intent into a flow.
 */
package app.auth2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateToRegistrationProperty extends PropertyReference1Impl {
    public static final NavigateToRegistrationProperty INSTANCE = new NavigateToRegistrationProperty(NavigationIntents.class, "navigateToRegistration", "getNavigateToRegistration()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument must be a NavigationIntents, or the cast throws.
        return ((NavigationIntents) obj).navigateToRegistration;
    }

    public NavigateToRegistrationProperty(Class cls, String string, String string2, int i4) {
        super(cls, string, string2, i4);
    }
}
