/*
 * Singleton property reference whose get returns the openWidgets field of the DashboardActions
 * passed in, cast from Object.
 */
package app.actions;

import f80.a0_2;

public final class OpenWidgetsProperty extends a0_2 {
    public static final OpenWidgetsProperty INSTANCE = new OpenWidgetsProperty(DashboardActions.class, "openWidgets",
            "getOpenWidgets()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openWidgets;
    }

    public OpenWidgetsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
