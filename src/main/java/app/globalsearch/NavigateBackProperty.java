/*
 * Property reference to the navigateBack intent factory of GlobalSearchIntents. Its single
 * INSTANCE is passed to intentFlow in TradeViewModel.graph, and get reads that field from the
 * given receiver.
 */
package app.globalsearch;

import reflection.PropertyReference;

public final class NavigateBackProperty extends PropertyReference {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(GlobalSearchIntents.class,
            "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).navigateBack;
    }
}
