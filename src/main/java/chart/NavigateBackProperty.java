/*
 * Property reference to ChartIntents.navigateBack. ChartScreen.b() passes INSTANCE to i, and get
 * returns that field from a ChartIntents receiver; any other receiver type fails the cast.
 */
package chart;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(ChartIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ChartIntents) receiver).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
