/*
 * Holds the chart screen's two intents: navigateBack, built with j, and openRanking, built with k.
 */
package chart;

import de.l;

import app.coroutine.m_2;
import app.coroutine.n_2;

public final class ChartIntents extends l {
    public final m_2 navigateBack = j("navigateBack");
    public final n_2 openRanking = k("openRanking");

    public ChartIntents() {
        super(1, false);
    }
}
