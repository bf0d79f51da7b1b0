/*
 * Second property reference to the updateSearchQuery intent factory of GlobalSearchIntents.
 * TradeViewModel.graph passes its INSTANCE to intentFlow for the debounced search, apart from the
 * immediate query update.
 */
package app.globalsearch;

import reflection.PropertyReference;

public final class UpdateSearchQueryProperty2 extends PropertyReference {
    public static final UpdateSearchQueryProperty2 INSTANCE = new UpdateSearchQueryProperty2(GlobalSearchIntents.class,
            "updateSearchQuery", "getUpdateSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public UpdateSearchQueryProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).updateSearchQuery;
    }
}
