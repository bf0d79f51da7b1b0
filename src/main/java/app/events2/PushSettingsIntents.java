/*
 * Intent factories for the push settings screen, each made by the inherited intent or
 * intentWithValue helper under its own field name, which the property reference classes in this
 * package read back.
 */
package app.events2;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class PushSettingsIntents extends MviIntentHolder {
	public final UiIntentFactory0 navigateBack = intent("navigateBack");

	public final UiIntentFactory0 openFeatures = intent("openFeatures");

	public final UiIntentFactory0 sendPush = intent("sendPush");
	public final UiIntentFactory0 openEnvironments = intent("openEnvironments");
	/**
	 * The only factory here built with intentWithValue, so selectPushType is the one intent whose
	 * factory is a UiIntentFactory1.
	 */
	public final UiIntentFactory1 selectPushType = intentWithValue("selectPushType");

	public final UiIntentFactory0 openSessionTokens = intent("openSessionTokens");
	public final UiIntentFactory0 openNewYearContest = intent("openNewYearContest");

	public PushSettingsIntents() {
		super(1, false);
	}
}
