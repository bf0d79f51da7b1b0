package app.transfer.ui;

import f80.a0_2;

/**
 * Singleton property reference whose get returns navigateBackIntent of the given
 * TransferViewModel2.
 */
public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TransferViewModel2.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TransferViewModel2) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
