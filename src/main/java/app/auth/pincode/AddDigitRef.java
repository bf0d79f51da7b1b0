/*
 * Property reference to PinStore's addDigit intent factory; the shared instance reads
 * addDigitAction from a PinStore, and PinViewModel passes it to i() when it wires the addDigit
 * transition.
 */
package app.auth.pincode;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AddDigitRef extends PropertyReference1Impl {

    public static final AddDigitRef instance = new AddDigitRef(PinStore.class, "addDigit", "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).addDigitAction;
    }

    public AddDigitRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
