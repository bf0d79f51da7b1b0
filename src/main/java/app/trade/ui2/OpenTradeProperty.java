/*
 * Property-reference singleton for TradeEvents.openTrade. get casts the receiver to TradeEvents
 * and returns that field, with the name and getter signature handed to PropertyReference.
 */
package app.trade.ui2;

import reflection.PropertyReference;

public final class OpenTradeProperty extends PropertyReference {
    public static final OpenTradeProperty INSTANCE = new OpenTradeProperty(TradeEvents.class, "openTrade", "getOpenTrade()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeEvents) obj).openTrade;
    }

    public OpenTradeProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
