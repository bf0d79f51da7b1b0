package app.auth.pincode;

import f80.a0_2;

public final class AddDigitRef extends a0_2 {

    /**
     * Unlike the other references, the signature names UiIntentFactory1, matching addDigitAction
     * built with k.
     */
    public static final AddDigitRef instance = new AddDigitRef(PinStore.class, "addDigit", "getAddDigit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).addDigitAction;
    }

    public AddDigitRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
