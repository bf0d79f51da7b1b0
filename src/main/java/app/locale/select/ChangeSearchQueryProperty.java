/*
 * Kotlin property reference to LocaleState.changeSearchQuery, passed as a singleton to the
 * module's intents call to get that intent's stream.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeSearchQueryProperty extends PropertyReference1Impl {
    public static final ChangeSearchQueryProperty instance = new ChangeSearchQueryProperty(LocaleState.class,
            "changeSearchQuery", "getChangeSearchQuery()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public ChangeSearchQueryProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight from the cast receiver; a non-LocaleState argument throws
        // ClassCastException.
        return ((LocaleState) obj).changeSearchQuery;
    }
}
