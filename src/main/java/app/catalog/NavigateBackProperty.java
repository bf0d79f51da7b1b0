/*
 * Reflective property reference to WidgetsIntents.navigateBack. The presenter passes its single
 * INSTANCE to intentFlow, and get reads that field from a given holder.
 */
package app.catalog;

import reflection.PropertyRef;

public final class NavigateBackProperty extends PropertyRef {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(WidgetsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WidgetsIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
