/*
 * Property reference to PinStore's deleteDigit factory; the shared instance reads
 * deleteDigitAction, and PinViewModel wires it to an effect that launches EmitFlagLambda on the
 * view model.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteDigitRef extends PropertyReference1Impl {

    public static final DeleteDigitRef instance = new DeleteDigitRef(PinStore.class, "deleteDigit", "getDeleteDigit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).deleteDigitAction;
    }

    public DeleteDigitRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
