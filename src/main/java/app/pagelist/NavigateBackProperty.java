/*
 * Singleton property reference to PageIntents.navigateBack, passed to intentFlow when the list
 * screen wires its back-navigation intent.
 */
package app.pagelist;

import reflection.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(
            PageIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Receiver must be a PageIntents; any other type fails the cast.
        return ((PageIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
