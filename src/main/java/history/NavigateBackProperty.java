/*
 * Reflective property reference that reads the navigateBack intent factory from a RankingIntents
 * receiver. Its shared INSTANCE is what RankingViewModel passes to intentsOf to obtain the
 * back-navigation intent stream.
 */
package history;

import reflect.PropertyRef;

public final class NavigateBackProperty extends PropertyRef {
    public static final NavigateBackProperty INSTANCE;
    @Override
    public final Object get(final Object receiver) {
        return ((RankingIntents) receiver).navigateBack;
    }
    public NavigateBackProperty(final Class p0, final String p1, final String p2, final int p3) {
        super(p0, p1, p2, p3);
    }
    static {
        INSTANCE = new NavigateBackProperty(RankingIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }
}
