/*
 * A no-argument callback that sends its stored SignalDirection to the selectRecommendation intent
 * of the given ChartViewState and returns Unit.
 */
package app.chart.ui;

import app.market.SignalDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearActionCallback implements Function0 {
    public final int index;
    public final ChartViewState store;
    public final SignalDirection action;

    public ClearActionCallback(ChartViewState chartViewState, SignalDirection signalDirection, int i) {
        this.index = i;
        this.store = chartViewState;
        this.action = signalDirection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so the index does not change behaviour. For example,
        // index 0 and index 2 both send action to selectRecommendationIntent.
        switch (this.index) {
            case 0:
                this.store.selectRecommendationIntent.b(this.action);
                return Unit.INSTANCE;
            default:
                this.store.selectRecommendationIntent.b(this.action);
                return Unit.INSTANCE;
        }
    }
}
