/*
 * Kotlin property reference to PushSettingsIntents.openNewYearContest, kept as one shared INSTANCE
 * that PushSettingsViewModel hands to intentFlow; get casts its receiver to PushSettingsIntents,
 * so a receiver of another type throws ClassCastException.
 */
package app.events2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenNewYearContestProperty extends PropertyReference1Impl {
	public static final OpenNewYearContestProperty INSTANCE = new OpenNewYearContestProperty(PushSettingsIntents.class, "openNewYearContest", "getOpenNewYearContest()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((PushSettingsIntents)receiver).openNewYearContest;
	}

	public OpenNewYearContestProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
