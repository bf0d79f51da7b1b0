/*
 * Turns a challenge list item into a navigation action. invoke receives an ActionDispatcher and,
 * depending on caseId, builds a route from the item's id and dispatches it. The caseId picks both
 * the expected type of source and the route. Case 1 and the default pair the route with an
 * exclusive filter, so the list ends with that route and holds no other entry of exactly its
 * class.
 */
package app.list.filter;

import app.actions2.Challenge;
import app.actions2.ChallengeItem;
import app.actions2.CompletedChallenge;
import app.actions2.CompletedChallengeRanking;
import app.nav.stack.ActionDispatcher;
import app.flows.ChatNoopLambda;
import app.flows.SwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionRegistrar implements Function1 {

    /**
     * 0 expects a Challenge, 1 a CompletedChallenge, and any other value a
     * CompletedChallengeRanking. A source of the wrong type throws ClassCastException in invoke.
     */
    public final int caseId;

    public final ChallengeItem source;

    public ActionRegistrar(ChallengeItem challenge, int i) {
        this.caseId = i;
        this.source = challenge;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (this.caseId) {
            case 0:
                AnniversaryChallengeRoute navigationKey = new AnniversaryChallengeRoute(((Challenge) this.source).id);
                actionDispatcher.dispatch(new SwitchLambda(4, navigationKey), new ChatNoopLambda(22));
                return Unit.INSTANCE;
            case 1:
                RalvoVoIntents navigationKey1 = new RalvoVoIntents(((CompletedChallenge) this.source).id);
                // Earlier RalvoVoIntents entries are removed before the new one is appended.
                actionDispatcher.dispatch(new ExcludeFirstTypeFilter(navigationKey1, 1), new ChatNoopLambda(23));
                return Unit.INSTANCE;
            default:
                CompletedChallengeRanking ranking = (CompletedChallengeRanking) this.source;
                // Both ids of the ranking go into the route. The filter's caseId 2 reaches its
                // default branch, which behaves like its other branches.
                AnniversaryPreviousRankingDetailsRoute navigationKey2 = new AnniversaryPreviousRankingDetailsRoute(ranking.id, ranking.rankingId);
                actionDispatcher.dispatch(new ExcludeSecondTypeFilter(navigationKey2, 2), new ChatNoopLambda(24));
                return Unit.INSTANCE;
        }
    }
}
