package app.chart.flow;

import f80.a0_2;

/**
 * Property reference to TradeIntents.navigateBack. The name and getter signature must match that
 * field.
 */
public final class NavigateBackProperty extends a0_2 {

    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TradeIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public Object get (Object object) {
        return ((TradeIntents)object).navigateBack;
    }

    public NavigateBackProperty(Class kClass, String name, String type, int flags) {
        super(kClass, name, type, flags);
    }
}
