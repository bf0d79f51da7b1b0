/*
 * Property reference whose get reads the dismissMismatchError intent factory from a
 * PinResetIntents. Its shared instance is how the view model picks the intent flow for dismissing
 * the mismatch error.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DismissMismatchErrorProperty extends PropertyReference1Impl {
    public static final DismissMismatchErrorProperty instance = new DismissMismatchErrorProperty(
            PinResetIntents.class, "dismissMismatchError", "getDismissMismatchError()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public DismissMismatchErrorProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).dismissMismatchErrorIntent;
    }
}
