/*
 * Provides one shared property reference that reads searchIntent from a FeatureIntents.
 * FeatureModule passes searchRef to intentFlow for the search holder.
 */
package app.feature2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SearchProperty extends PropertyReference1Impl {
    public static final SearchProperty searchRef = new SearchProperty(FeatureIntents.class, "search", "getSearch()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts without checking, so a receiver of any other type throws ClassCastException.
        return ((FeatureIntents) obj).searchIntent;
    }

    public SearchProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
