/*
 * Property reference whose get reads the confirmLogout intent factory from a PinResetIntents. Its
 * shared instance is how the view model picks the logout-confirmation intent flow.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmLogoutProperty extends PropertyReference1Impl {
    public static final ConfirmLogoutProperty instance = new ConfirmLogoutProperty(PinResetIntents.class,
            "confirmLogout", "getConfirmLogout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ConfirmLogoutProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).confirmLogoutIntent;
    }
}
