/*
 * Singleton property reference that reads ChartViewState's applyFilter intent factory.
 * ChartViewModel passes it to i() to register the apply-filter handler.
 */
package app.chart.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ApplyFilterProperty extends PropertyReference1Impl {
    public static final ApplyFilterProperty INSTANCE = new ApplyFilterProperty(ChartViewState.class, "applyFilter", "getApplyFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ApplyFilterProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the argument, so passing anything other than a ChartViewState throws
        // ClassCastException.
        return ((ChartViewState) obj).applyFilterIntent;
    }
}
