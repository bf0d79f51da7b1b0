/*
 * Singleton property reference to PageIntents.navigateToFilter, used by the list screen to
 * subscribe to the filter-navigation intent.
 */
package app.pagelist;

import reflection.PropertyReference;

public final class NavigateToFilterProperty extends PropertyReference {
    public static final NavigateToFilterProperty INSTANCE = new NavigateToFilterProperty(
            PageIntents.class, "navigateToFilter", "getNavigateToFilter()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Reads the field from a PageIntents receiver; other receivers fail the cast.
        return ((PageIntents) obj).navigateToFilter;
    }

    public NavigateToFilterProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
