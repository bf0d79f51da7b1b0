/*
 * Singleton property reference that reads ChartViewState's navigateBack intent factory.
 * ChartViewModel uses it to register the back-navigation handler.
 */
package app.chart.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ChartViewState.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the argument, so passing anything other than a ChartViewState throws
        // ClassCastException.
        return ((ChartViewState) obj).navigateBackIntent;
    }
}
