/*
 * Property reference to PinStore's resetPin factory; the shared instance reads resetPinAction, and
 * PinViewModel wires it to an effect that passes pinFieldStyle to q.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetPinRef extends PropertyReference1Impl {
    public static final ResetPinRef instance = new ResetPinRef(PinStore.class, "resetPin", "getResetPin()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).resetPinAction;
    }

    public ResetPinRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
