/*
 * Kotlin property reference to LocaleState.searchLocales, whose intent opens search through
 * SearchLocalesEffect mode 0 in the module.
 */
package app.locale.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchLocalesProperty extends PropertyReference1Impl {
    public static final SearchLocalesProperty instance = new SearchLocalesProperty(LocaleState.class, "searchLocales",
            "getSearchLocales()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public SearchLocalesProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver; any object that is not a LocaleState throws ClassCastException.
        return ((LocaleState) obj).searchLocales;
    }
}
