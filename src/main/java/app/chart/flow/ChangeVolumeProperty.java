/*
 * Exposes the changeVolume field of TradeIntents through one shared property object, INSTANCE.
 */
package app.chart.flow;

import f80.a0_2;

public final class ChangeVolumeProperty extends a0_2 {

    public static final ChangeVolumeProperty INSTANCE = new ChangeVolumeProperty(TradeIntents.class,
            "changeVolume", "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so anything other than a TradeIntents throws
        // ClassCastException.
        return ((TradeIntents)object).changeVolume;
    }

    public ChangeVolumeProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
