/*
 * Kotlin property reference to PushSettingsIntents.openFeatures, used through its shared INSTANCE
 * when PushSettingsViewModel calls intentFlow; get casts the receiver, so any other type throws
 * ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenFeaturesProperty extends PropertyReference1Impl {
	public static final OpenFeaturesProperty INSTANCE = new OpenFeaturesProperty(PushSettingsIntents.class, "openFeatures", "getOpenFeatures()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).openFeatures;
	}

	public OpenFeaturesProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
