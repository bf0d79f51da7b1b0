/*
 * Singleton property reference to PageIntents.navigateToDetails, the one-argument intent factory,
 * used when the list screen wires its details-navigation handler.
 */
package app.pagelist;

import reflection.PropertyReference;

public final class NavigateToDetailsProperty extends PropertyReference {
    public static final NavigateToDetailsProperty INSTANCE = new NavigateToDetailsProperty(
            PageIntents.class, "navigateToDetails", "getNavigateToDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PageIntents; other types throw ClassCastException.
        return ((PageIntents) obj).navigateToDetails;
    }

    public NavigateToDetailsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
