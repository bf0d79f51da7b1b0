/*
 * Kotlin property reference to PushSettingsIntents.navigateBack, shared as INSTANCE so
 * PushSettingsViewModel can pass it to intentFlow; get casts its receiver to PushSettingsIntents,
 * so any other receiver throws ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
	public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(PushSettingsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).navigateBack;
	}

	public NavigateBackProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
