package app.history3;

import f80.a0_2;

/**
 * Property reference for TradeIntents.navigateBack. get returns navigateBackIntent and throws
 * ClassCastException for any receiver that is not TradeIntents.
 */
public final class NavigateBackPropertyRef extends a0_2 {

    public static final NavigateBackPropertyRef instance = new NavigateBackPropertyRef(
            TradeIntents.class,
            "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).navigateBackIntent;
    }

    public NavigateBackPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
