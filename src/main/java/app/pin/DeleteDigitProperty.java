/*
 * Property reference that reads deleteDigitFactory from a PinIntentStore; PinPresenter hands the
 * shared instance to intentFlow to get the flow of deleteDigit intents.
 */
package app.pin;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeleteDigitProperty extends PropertyReference1Impl {
    public static final DeleteDigitProperty deleteDigitInstance = new DeleteDigitProperty(PinIntentStore.class, "deleteDigit", "getDeleteDigit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinIntentStore) obj).deleteDigitFactory;
    }

    public DeleteDigitProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
