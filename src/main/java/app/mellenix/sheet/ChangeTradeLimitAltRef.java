/*
 * A second property reference to the same changeTradeLimit field. TradeViewModel wraps its intent
 * stream in CollectorFlow with 3 and sends the result to the stop-loss limit reducer.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class ChangeTradeLimitAltRef extends a0_2 {
    public static final ChangeTradeLimitAltRef INSTANCE = new ChangeTradeLimitAltRef(TradeUiIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTradeLimitAltRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).changeTradeLimit;
    }
}
