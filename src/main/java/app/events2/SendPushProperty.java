/*
 * Kotlin property reference to PushSettingsIntents.sendPush, shared as INSTANCE for
 * PushSettingsViewModel's intentFlow call; get casts its receiver, so any other type throws
 * ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SendPushProperty extends PropertyReference1Impl {
	public static final SendPushProperty INSTANCE = new SendPushProperty(PushSettingsIntents.class, "sendPush", "getSendPush()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).sendPush;
	}

	public SendPushProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
