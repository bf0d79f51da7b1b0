package app.globalsearch;

import reflection.PropertyReference;

public final class ClearSearchQueryProperty extends PropertyReference {
    /**
     * Singleton reference to clearSearchQuery. Its intents are merged with the events flow in
     * TradeViewModel.
     */
    public static final ClearSearchQueryProperty INSTANCE = new ClearSearchQueryProperty(GlobalSearchIntents.class,
            "clearSearchQuery", "getClearSearchQuery()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ClearSearchQueryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((GlobalSearchIntents) receiver).clearSearchQuery;
    }
}
