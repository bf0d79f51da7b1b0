/*
 * Exposes the changeOpeningPrice field of TradeIntents through one shared property object,
 * INSTANCE, built with its name.
 */
package app.chart.flow;

import f80.a0_2;

public final class ChangeOpeningPriceProperty extends a0_2 {

    public static final ChangeOpeningPriceProperty INSTANCE = new ChangeOpeningPriceProperty(TradeIntents.class,
            "changeOpeningPrice", "getChangeOpeningPrice()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so anything other than a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents)object).changeOpeningPrice;
    }

    public ChangeOpeningPriceProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
