/*
 * Property reference for the navigateBack field of PlaybackActions. TradeCloseViewModel passes
 * INSTANCE to intentFlow to get the stream of back-navigation intents.
 */
package app.trade.close;

import app.reflection.PropertyRef;

public final class NavigateBackProperty extends PropertyRef {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(PlaybackActions.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaybackActions) obj).navigateBack;
    }
}
