/*
 * Kotlin property reference to the same changeSearchQuery field; SearchRoomsComponent turns its
 * INSTANCE into the undebounced query stream that is handled in the activeState slot.
 */
package app.dradalio;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSearchQueryProperty extends PropertyReference1Impl {
    public static final ChangeSearchQueryProperty INSTANCE = new ChangeSearchQueryProperty(SearchRoomsIntents.class, "changeSearchQuery", "getChangeSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeSearchQueryProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).changeSearchQuery;
    }
}
