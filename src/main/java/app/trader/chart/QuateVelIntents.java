/*
 * Registers three named UI intents with the holder base and keeps navigateBack and expandChart in
 * fields that the property references read for the view model.
 */
package app.trader.chart;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class QuateVelIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 expandChart;

    public QuateVelIntents() {
        super(1, false);
        this.navigateBack = intent("navigateBack");
        intent("openChartSettings");
        this.expandChart = intent("expandChart");
    }

}
