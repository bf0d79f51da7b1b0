/*
 * Exposes the closeTrade field of TradeIntents through one shared property object, INSTANCE.
 */
package app.chart.flow;

import f80.a0_2;

public final class CloseTradeProperty extends a0_2 {

    public static final CloseTradeProperty INSTANCE = new CloseTradeProperty(TradeIntents.class,
            "closeTrade", "getCloseTrade()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so a non-TradeIntents receiver throws ClassCastException.
        return ((TradeIntents)object).closeTrade;
    }

    public CloseTradeProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
