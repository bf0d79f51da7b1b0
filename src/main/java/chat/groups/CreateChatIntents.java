/*
 * Three no-argument intent factories for the create-chat screen, each named after its field so the
 * property references in this package can read it.
 */
package chat.groups;

import app.coroutine.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class CreateChatIntents extends MviIntentHolder {
	public final UiIntentFactory0 navigateBack = intent("navigateBack");
	public final UiIntentFactory0 createGroup = intent("createGroup");
	public final UiIntentFactory0 createChannel = intent("createChannel");

	public CreateChatIntents() {
		super(1, false);
	}
}
