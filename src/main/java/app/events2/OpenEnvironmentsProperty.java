/*
 * Kotlin property reference to PushSettingsIntents.openEnvironments, kept as one shared INSTANCE
 * that PushSettingsViewModel passes to intentFlow; get casts its receiver, so a receiver of
 * another type throws ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenEnvironmentsProperty extends PropertyReference1Impl {
	public static final OpenEnvironmentsProperty INSTANCE = new OpenEnvironmentsProperty(PushSettingsIntents.class, "openEnvironments", "getOpenEnvironments()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).openEnvironments;
	}

	public OpenEnvironmentsProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
