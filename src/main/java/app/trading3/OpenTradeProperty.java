/*
 * Property reference to TradeIntents.openTrade, whose getter signature names a UiIntentFactory0,
 * used by buildMachine to subscribe to the open-trade intent.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference;

public final class OpenTradeProperty extends PropertyReference {

    public static final OpenTradeProperty openTradeRef;

    static {
        openTradeRef = new OpenTradeProperty(TradeIntents.class, "openTrade", "getOpenTrade()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public OpenTradeProperty(Class owner, String name, String signature, int $flags) {
        super(owner, name, signature, $flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads openTradeIntent, which TradeIntents registers under the name "trade".
        return ((TradeIntents) receiver).openTradeIntent;
    }
}
