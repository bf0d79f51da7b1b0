/*
 * Shared INSTANCE exposing FilterIntents.navigateBack; its descriptor string names a getter that
 * returns UiIntentFactory0.
 */
package app.filter2;

public final class NavigateBackProperty extends f80.a0_2 {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(FilterIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Requires a FilterIntents argument, or the cast fails.
        return ((FilterIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
