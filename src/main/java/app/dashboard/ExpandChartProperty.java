/*
 * Kotlin property reference to the expandChart field of PortfolioIntents, exposed as the single
 * EXPAND_CHART instance.
 */
package app.dashboard;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExpandChartProperty extends PropertyReference1Impl {
    public static final ExpandChartProperty EXPAND_CHART = new ExpandChartProperty(PortfolioIntents.class, "expandChart", "getExpandChart()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts first, so a non-PortfolioIntents argument throws ClassCastException.
        return ((PortfolioIntents) obj).expandChart;
    }

    public ExpandChartProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
