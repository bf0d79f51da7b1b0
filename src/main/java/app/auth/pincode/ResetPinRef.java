package app.auth.pincode;

import f80.a0_2;

public final class ResetPinRef extends a0_2 {
    /**
     * Reference to PinStore.resetPin; its only effect passes pinFieldStyle to the view model's q.
     */
    public static final ResetPinRef instance = new ResetPinRef(PinStore.class, "resetPin", "getResetPin()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).resetPinAction;
    }

    public ResetPinRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
