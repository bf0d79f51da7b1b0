/*
 * Property reference to PinStore's confirmLogout factory; the shared instance reads
 * confirmLogoutAction, and PinViewModel wires it to an effect that resets the component and emits
 * ResetSession.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfirmLogoutRef extends PropertyReference1Impl {

    public static final ConfirmLogoutRef instance = new ConfirmLogoutRef(PinStore.class, "confirmLogout", "getConfirmLogout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).confirmLogoutAction;
    }

    public ConfirmLogoutRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
