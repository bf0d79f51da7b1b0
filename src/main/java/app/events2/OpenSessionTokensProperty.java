/*
 * Kotlin property reference to PushSettingsIntents.openSessionTokens, used via its shared INSTANCE
 * when PushSettingsViewModel calls intentFlow; get casts its receiver to PushSettingsIntents, so
 * any other receiver throws ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenSessionTokensProperty extends PropertyReference1Impl {
	public static final OpenSessionTokensProperty INSTANCE = new OpenSessionTokensProperty(PushSettingsIntents.class, "openSessionTokens", "getOpenSessionTokens()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).openSessionTokens;
	}

	public OpenSessionTokensProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
