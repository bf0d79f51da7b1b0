package app.auth.pincode;

import f80.a0_2;

public final class NavigateBackRef extends a0_2 {
    /**
     * Reference to PinStore.navigateBack; PinViewModel registers it first, with
     * SuspendEffectLambda as its effect.
     */
    public static final NavigateBackRef instance = new NavigateBackRef(PinStore.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PinStore) obj).navigateBackAction;
    }

    public NavigateBackRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
