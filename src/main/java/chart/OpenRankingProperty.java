/*
 * Property reference to ChartIntents.openRanking. ChartScreen.b() passes INSTANCE to i, and get
 * returns that field from a ChartIntents receiver; any other receiver type fails the cast.
 */
package chart;

import f80.a0_2;

public final class OpenRankingProperty extends a0_2 {
    public static final OpenRankingProperty INSTANCE = new OpenRankingProperty(ChartIntents.class, "openRanking", "getOpenRanking()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ChartIntents) receiver).openRanking;
    }

    public OpenRankingProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
