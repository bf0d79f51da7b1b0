/*
 * Exposes the topUpPrimaryAccount field of TradeIntents through one shared property object,
 * INSTANCE, built with its name.
 */
package app.chart.flow;

import f80.a0_2;

public final class TopUpPrimaryAccountProperty extends a0_2 {

    public static final TopUpPrimaryAccountProperty INSTANCE = new TopUpPrimaryAccountProperty(TradeIntents.class,
            "topUpPrimaryAccount", "getTopUpPrimaryAccount()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so anything other than a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents)object).topUpPrimaryAccount;
    }

    public TopUpPrimaryAccountProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
