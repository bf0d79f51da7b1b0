/*
 * Singleton property reference that reads ChartViewState's one-argument selectPeriod intent
 * factory. ChartViewModel uses it to register the period reducer.
 */
package app.chart.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectPeriodProperty extends PropertyReference1Impl {
    public static final SelectPeriodProperty INSTANCE = new SelectPeriodProperty(ChartViewState.class, "selectPeriod", "getSelectPeriod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectPeriodProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a ChartViewState. Any other object throws ClassCastException.
        return ((ChartViewState) obj).selectPeriodIntent;
    }
}
