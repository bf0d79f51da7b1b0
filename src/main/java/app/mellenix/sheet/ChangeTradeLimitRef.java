/*
 * Property reference that reads changeTradeLimit from a TradeUiIntents. TradeViewModel wraps its
 * intent stream in CollectorFlow with 2 and sends the result to the take-profit limit reducer.
 */
package app.mellenix.sheet;

import f80.a0_2;

public final class ChangeTradeLimitRef extends a0_2 {
    public static final ChangeTradeLimitRef INSTANCE = new ChangeTradeLimitRef(TradeUiIntents.class, "changeTradeLimit", "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeTradeLimitRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object p0) {
        return ((TradeUiIntents) p0).changeTradeLimit;
    }
}
