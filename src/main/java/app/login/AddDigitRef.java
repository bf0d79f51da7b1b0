/*
 * Singleton property reference that exposes the addDigit field of PinIntents, recording owner
 * class, name and getter signature; get reads the field after a PinIntents cast.
 */
package app.login;

import reflect.PropertyReference;

public final class AddDigitRef extends PropertyReference {
    public static final AddDigitRef INSTANCE = new AddDigitRef(PinIntents.class, "addDigit", "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public AddDigitRef(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinIntents) obj).addDigit;
    }
}
