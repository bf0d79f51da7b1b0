/*
 * Kotlin property reference to PushSettingsIntents.selectPushType, shared as INSTANCE for
 * PushSettingsViewModel's intentFlow call; get casts its receiver, so any other type throws
 * ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectPushTypeProperty extends PropertyReference1Impl {
	public static final SelectPushTypeProperty INSTANCE = new SelectPushTypeProperty(PushSettingsIntents.class, "selectPushType", "getSelectPushType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).selectPushType;
	}

	public SelectPushTypeProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
