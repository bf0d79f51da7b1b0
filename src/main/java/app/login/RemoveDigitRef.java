/*
 * Reference to the removeDigit field of PinIntents, exposed through INSTANCE; get reads the field
 * after casting its argument to PinIntents.
 */
package app.login;

import reflect.PropertyReference;

public final class RemoveDigitRef extends PropertyReference {
    public static final RemoveDigitRef INSTANCE = new RemoveDigitRef(PinIntents.class, "removeDigit", "getRemoveDigit()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RemoveDigitRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).removeDigit;
    }
}
