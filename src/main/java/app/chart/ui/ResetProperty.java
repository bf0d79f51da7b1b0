/*
 * Singleton property reference that reads ChartViewState's reset intent factory. ChartViewModel
 * uses it to register the reset reducer.
 */
package app.chart.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetProperty extends PropertyReference1Impl {
    public static final ResetProperty INSTANCE = new ResetProperty(ChartViewState.class, "reset", "getReset()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ResetProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChartViewState) obj).resetIntent;
    }
}
