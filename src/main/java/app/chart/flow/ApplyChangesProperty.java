/*
 * Exposes the applyChanges field of TradeIntents through one shared property object, INSTANCE.
 */
package app.chart.flow;

import f80.a0_2;

public final class ApplyChangesProperty extends a0_2 {

    public static final ApplyChangesProperty INSTANCE = new ApplyChangesProperty(TradeIntents.class,
            "applyChanges", "getApplyChanges()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so anything other than a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents)object).applyChanges;
    }

    public ApplyChangesProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
