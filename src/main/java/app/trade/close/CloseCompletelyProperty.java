/*
 * Property reference for the closeCompletely field of PlaybackActions. TradeCloseViewModel passes
 * INSTANCE to intentFlow, and the intents that flow produces run CloseTradeCoroutine kind 0, the
 * full close.
 */
package app.trade.close;

import app.reflection.PropertyRef;

public final class CloseCompletelyProperty extends PropertyRef {
    public static final CloseCompletelyProperty INSTANCE = new CloseCompletelyProperty(PlaybackActions.class,
            "closeCompletely", "getCloseCompletely()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseCompletelyProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaybackActions) obj).closeCompletely;
    }
}
