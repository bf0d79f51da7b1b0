/*
 * Reflective property reference for DashboardActions.navigateBack. get casts its argument to
 * DashboardActions, so any other type throws ClassCastException; instance is the shared singleton.
 */
package app.actions;

public final class NavigateBackProperty extends f80.a0_2 {

    public static final NavigateBackProperty instance = new NavigateBackProperty(DashboardActions.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
