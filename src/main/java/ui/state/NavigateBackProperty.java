/*
 * Reference to the navigateBack intent of FormIntents, shared through INSTANCE. get casts its
 * receiver to FormIntents, so any other receiver throws ClassCastException.
 */
package ui.state;

import app.reflect.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(
            FormIntents.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0
    );

    @Override
    public final Object get(Object $this$p1) {
        return ((FormIntents) $this$p1).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
