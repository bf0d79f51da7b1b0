/*
 * Kotlin property reference that reads the changeSearchQuery factory from a SearchRoomsIntents;
 * SearchRoomsComponent passes its INSTANCE to intentFlow and debounces that stream by 500 ms
 * before attaching an effect handler.
 */
package app.dradalio;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSearchQueryDebouncedProperty extends PropertyReference1Impl {
    public static final ChangeSearchQueryDebouncedProperty INSTANCE = new ChangeSearchQueryDebouncedProperty(SearchRoomsIntents.class, "changeSearchQuery", "getChangeSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeSearchQueryDebouncedProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).changeSearchQuery;
    }
}
