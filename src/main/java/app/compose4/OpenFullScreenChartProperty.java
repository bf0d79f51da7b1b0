/*
 * Kotlin property reference to ScreenIntents.openFullScreenChart, held in the single INSTANCE
 * created from the field name, getter signature and zero flags.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenFullScreenChartProperty extends PropertyReference1Impl {
    public static final OpenFullScreenChartProperty INSTANCE = new OpenFullScreenChartProperty(ScreenIntents.class, "openFullScreenChart", "getOpenFullScreenChart()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    /**
     * Returns the field from the receiver cast to ScreenIntents.
     */
    @Override
    public Object get(Object receiver) {
        return ((ScreenIntents) receiver).openFullScreenChart;
    }

    public OpenFullScreenChartProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
