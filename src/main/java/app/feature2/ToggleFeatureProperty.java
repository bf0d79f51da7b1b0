/*
 * Provides one shared property reference that reads toggleFeatureIntent from a FeatureIntents.
 * FeatureModule passes toggleFeatureRef to intentFlow for the holder that reacts to toggles.
 */
package app.feature2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ToggleFeatureProperty extends PropertyReference1Impl {
    public static final ToggleFeatureProperty toggleFeatureRef = new ToggleFeatureProperty(FeatureIntents.class, "toggleFeature", "getToggleFeature()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // Casts without checking, so a receiver of any other type throws ClassCastException.
        return ((FeatureIntents) obj).toggleFeatureIntent;
    }

    public ToggleFeatureProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
