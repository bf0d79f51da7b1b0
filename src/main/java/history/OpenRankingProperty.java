/*
 * Reflective property reference that reads the openRanking factory, the one-argument intent, from
 * a RankingIntents receiver. RankingViewModel uses its INSTANCE to obtain the open-ranking intent
 * stream.
 */
package history;

import reflect.PropertyRef;

public final class OpenRankingProperty extends PropertyRef {
    public static final OpenRankingProperty INSTANCE;
    @Override
    public final Object get(final Object receiver) {
        return ((RankingIntents) receiver).openRanking;
    }
    public OpenRankingProperty(final Class p0, final String p1, final String p2, final int p3) {
        super(p0, p1, p2, p3);
    }
    static {
        INSTANCE = new OpenRankingProperty(RankingIntents.class, "openRanking", "getOpenRanking()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }
}
