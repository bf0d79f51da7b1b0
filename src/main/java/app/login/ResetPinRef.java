/*
 * Singleton property reference whose get returns the resetPin field of a PinIntents instance; the
 * owner class, name and getter signature go to PropertyReference.
 */
package app.login;

import reflect.PropertyReference;

public final class ResetPinRef extends PropertyReference {
    public static final ResetPinRef INSTANCE = new ResetPinRef(PinIntents.class, "resetPin", "getResetPin()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetPinRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).resetPin;
    }
}
