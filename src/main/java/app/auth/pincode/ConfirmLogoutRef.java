package app.auth.pincode;

import f80.a0_2;

public final class ConfirmLogoutRef extends a0_2 {

    /**
     * Reference to PinStore.confirmLogout; its effect resets the session, then emits
     * ResetResult.ResetSession.
     */
    public static final ConfirmLogoutRef instance = new ConfirmLogoutRef(PinStore.class, "confirmLogout", "getConfirmLogout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).confirmLogoutAction;
    }

    public ConfirmLogoutRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
