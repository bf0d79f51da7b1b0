/*
 * Second property reference to LocaleState.changeSearchQuery, which the module uses to register
 * ChangeSearchQueryHandler on that intent.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchQueryChangeProperty extends PropertyReference1Impl {
    public static final SearchQueryChangeProperty instance = new SearchQueryChangeProperty(LocaleState.class,
            "changeSearchQuery", "getChangeSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SearchQueryChangeProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // For a given LocaleState, returns the same field as ChangeSearchQueryProperty.
        return ((LocaleState) obj).changeSearchQuery;
    }
}
