/*
 * Property reference whose get reads the addDigit intent factory from a PinResetIntents. Its
 * shared instance is how the view model picks the add-digit intent flow.
 */
package app.pinreset;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AddDigitProperty extends PropertyReference1Impl {
    public static final AddDigitProperty instance = new AddDigitProperty(PinResetIntents.class, "addDigit",
            "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public AddDigitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object p1) {
        return ((PinResetIntents) p1).addDigitIntent;
    }
}
