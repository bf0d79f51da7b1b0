/*
 * Holds the three UI intents of the rankings screen, each created by name in the constructor.
 * navigateBack and openAllPreviousRankings take no argument, while openRanking takes one. The
 * property reference classes read these final fields.
 */
package history;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

import app.coroutine.UiIntentFactory1;

public final class RankingIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 openRanking;
    public final UiIntentFactory0 openAllPreviousRankings;

    public RankingIntents() {
        super(1, false);
        this.navigateBack = this.intent0("navigateBack");
        this.openRanking = this.intent1("openRanking");
        this.openAllPreviousRankings = this.intent0("openAllPreviousRankings");
    }
}
