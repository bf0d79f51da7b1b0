/*
 * Singleton property reference for the confirmLogout field of PinIntents, holding its owner class,
 * name and getter signature.
 */
package app.login;

import reflect.PropertyReference;

public final class ConfirmLogoutRef extends PropertyReference {
    public static final ConfirmLogoutRef INSTANCE = new ConfirmLogoutRef(PinIntents.class, "confirmLogout", "getConfirmLogout()Lru/evlarex/mvi/UiIntentFactory0;",
            0);

    public ConfirmLogoutRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails with ClassCastException for anything that is not a PinIntents.
        return ((PinIntents) obj).confirmLogout;
    }
}
