/*
 * Reflective property reference that reads the openAllPreviousRankings factory from a
 * RankingIntents receiver. RankingViewModel passes its shared INSTANCE to intentsOf, and the
 * resulting stream drives the open-all-rankings branch of RankingEffectLambda.
 */
package history;

import reflect.PropertyRef;

public final class OpenAllPreviousRankingsProperty extends PropertyRef {
    public static final OpenAllPreviousRankingsProperty INSTANCE;
    @Override
    public final Object get(final Object receiver) {
        return ((RankingIntents) receiver).openAllPreviousRankings;
    }
    public OpenAllPreviousRankingsProperty(final Class p0, final String p1, final String p2, final int p3) {
        super(p0, p1, p2, p3);
    }
    static {
        INSTANCE = new OpenAllPreviousRankingsProperty(RankingIntents.class, "openAllPreviousRankings", "getOpenAllPreviousRankings()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
}
