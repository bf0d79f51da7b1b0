/*
 * Exposes the switchTab field of TradeIntents through one shared property object, INSTANCE.
 */
package app.chart.flow;

import f80.a0_2;

public final class SwitchTabProperty extends a0_2 {

    public static final SwitchTabProperty INSTANCE = new SwitchTabProperty(TradeIntents.class,
            "switchTab", "getSwitchTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public Object get (Object object) {
        // Casts the argument first, so a non-TradeIntents receiver throws ClassCastException.
        return ((TradeIntents)object).switchTab;
    }

    public SwitchTabProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
