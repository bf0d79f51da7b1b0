/*
 * Provides one shared property reference that reads navigateBackIntent from a FeatureIntents.
 * FeatureModule passes navigateBackRef to intentFlow for the holder that handles going back.
 */
package app.feature2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackRef = new NavigateBackProperty(FeatureIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts without checking, so a receiver of any other type throws ClassCastException.
        return ((FeatureIntents) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
