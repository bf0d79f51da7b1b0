/*
 * Shared INSTANCE describes the dismissMismatchError property of PinIntents by owner class, name
 * and getter signature, and get returns that field from the PinIntents object it is given.
 */
package app.login;

import reflect.PropertyReference;

public final class DismissMismatchErrorRef extends PropertyReference {
    public static final DismissMismatchErrorRef INSTANCE = new DismissMismatchErrorRef(PinIntents.class, "dismissMismatchError",
            "getDismissMismatchError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissMismatchErrorRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).dismissMismatchError;
    }
}
