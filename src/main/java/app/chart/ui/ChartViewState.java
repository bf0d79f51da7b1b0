/*
 * Declares the chart screen's UI intents. The three without an argument (navigateBack,
 * applyFilter, reset) come from j, and the two taking one argument (selectPeriod,
 * selectRecommendation) come from k.
 */
package app.chart.ui;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class ChartViewState extends de.l {
    public final UiIntentFactory0 navigateBackIntent = j("navigateBack");
    public final UiIntentFactory0 applyFilterIntent = j("applyFilter");
    public final UiIntentFactory0 resetIntent = j("reset");
    public final UiIntentFactory1 selectPeriodIntent = k("selectPeriod");
    public final UiIntentFactory1 selectRecommendationIntent = k("selectRecommendation");

    public ChartViewState() {
        super(1, false);
    }
}
