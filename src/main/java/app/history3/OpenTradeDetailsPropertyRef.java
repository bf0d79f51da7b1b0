package app.history3;

import f80.a0_2;

/**
 * Property reference for TradeIntents.openTradeDetails, the one intent typed UiIntentFactory1. Any
 * receiver that is not TradeIntents throws ClassCastException.
 */
public final class OpenTradeDetailsPropertyRef extends a0_2 {

    public static final OpenTradeDetailsPropertyRef instance = new OpenTradeDetailsPropertyRef(
            TradeIntents.class,
            "openTradeDetails",
            "getOpenTradeDetails()Lru/evlarex/mvi/UiIntentFactory1;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).openTradeDetailsIntent;
    }

    public OpenTradeDetailsPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
