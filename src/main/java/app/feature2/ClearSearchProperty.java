/*
 * Provides one shared property reference that reads clearSearchIntent from a FeatureIntents.
 * FeatureModule passes clearSearchRef to intentFlow to build the flow for that intent.
 */
package app.feature2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClearSearchProperty extends PropertyReference1Impl {
    public static final ClearSearchProperty clearSearchRef = new ClearSearchProperty(FeatureIntents.class, "clearSearch", "getClearSearch()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a FeatureIntents throws ClassCastException here.
        return ((FeatureIntents) obj).clearSearchIntent;
    }

    public ClearSearchProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
