/*
 * Property reference that reads addDigitFactory from a PinIntentStore; PinPresenter passes its
 * shared instance to intentFlow to get the flow of addDigit intents.
 */
package app.pin;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AddDigitProperty extends PropertyReference1Impl {
    public static final AddDigitProperty addDigitInstance = new AddDigitProperty(PinIntentStore.class, "addDigit", "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinIntentStore) obj).addDigitFactory;
    }

    public AddDigitProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
