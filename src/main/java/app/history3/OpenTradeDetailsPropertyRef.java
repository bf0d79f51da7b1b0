/*
 * Singleton reference to openTradeDetails, the one TradeIntents factory typed UiIntentFactory1, as
 * its signature string also states. TradeViewModel registers the trade-details transition through
 * it, and get casts the receiver to TradeIntents.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenTradeDetailsPropertyRef extends PropertyReference1Impl {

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
