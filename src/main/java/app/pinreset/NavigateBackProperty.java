/*
 * Property reference whose get reads the navigateBack intent factory from a PinResetIntents. Its
 * shared instance is how the view model picks the back-navigation intent flow.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(PinResetIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).navigateBackIntent;
    }
}
