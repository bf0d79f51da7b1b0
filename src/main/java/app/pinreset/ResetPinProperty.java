/*
 * Property reference whose get reads the resetPin intent factory from a PinResetIntents. Its
 * shared instance is how the view model picks the reset-PIN intent flow.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetPinProperty extends PropertyReference1Impl {
    public static final ResetPinProperty instance = new ResetPinProperty(PinResetIntents.class, "resetPin",
            "getResetPin()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetPinProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).resetPinIntent;
    }
}
