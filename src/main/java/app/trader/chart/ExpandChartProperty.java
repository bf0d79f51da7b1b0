package app.trader.chart;

import app.reflect.PropertyReference;

/**
 * Property reference to QuateVelIntents.expandChart, used to select that intent's flow in the
 * view model.
 */
public final class ExpandChartProperty extends PropertyReference {
    public static final ExpandChartProperty instance = new ExpandChartProperty(QuateVelIntents.class, "expandChart",
            "getExpandChart()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((QuateVelIntents) receiver).expandChart;
    }

    public ExpandChartProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
