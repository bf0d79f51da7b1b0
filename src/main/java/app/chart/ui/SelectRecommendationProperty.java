/*
 * Singleton property reference that reads ChartViewState's one-argument selectRecommendation
 * intent factory. ChartViewModel uses it to register the recommendation reducer, and
 * ClearActionCallback sends values to the same factory.
 */
package app.chart.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectRecommendationProperty extends PropertyReference1Impl {
    public static final SelectRecommendationProperty INSTANCE = new SelectRecommendationProperty(ChartViewState.class, "selectRecommendation", "getSelectRecommendation()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectRecommendationProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChartViewState) obj).selectRecommendationIntent;
    }
}
