/*
 * Property reference whose get reads the deleteDigit intent factory from a PinResetIntents. Its
 * shared instance is how the view model picks the delete-digit intent flow.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteDigitProperty extends PropertyReference1Impl {
    public static final DeleteDigitProperty instance = new DeleteDigitProperty(PinResetIntents.class,
            "deleteDigit", "getDeleteDigit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DeleteDigitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).deleteDigitIntent;
    }
}
