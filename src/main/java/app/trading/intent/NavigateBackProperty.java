package app.trading.intent;

import f80.a0_2;

/**
 * Reference object for AccountEvents.navigateBack: the shared INSTANCE holds owner, name and
 * getter signature, and get returns that field from its receiver.
 */
public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(
            AccountEvents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AccountEvents) receiver).navigateBack;
    }
}
