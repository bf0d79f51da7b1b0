/*
 * Exposes the toggleTrailingStop field of TradeIntents through one shared property object,
 * INSTANCE, built with its name.
 */
package app.chart.flow;

import f80.a0_2;

public final class ToggleTrailingStopProperty extends a0_2 {

    public static final ToggleTrailingStopProperty INSTANCE = new ToggleTrailingStopProperty(TradeIntents.class,
            "toggleTrailingStop", "getToggleTrailingStop()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so anything other than a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents)object).toggleTrailingStop;
    }

    public ToggleTrailingStopProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
