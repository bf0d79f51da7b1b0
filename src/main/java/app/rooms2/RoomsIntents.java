/*
 * Declares the five intents of the rooms screen: navigateBack, createRoom and openRoomSearch take
 * no argument, while changeRoomsTab and openRoom take one. The Ref classes read these fields
 * through property references.
 */
package app.rooms2;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import de.MviIntentHolder;

public final class RoomsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory0 createRoom = intent("createRoom");
    public final UiIntentFactory1 changeRoomsTab = intentWithArg("changeRoomsTab");
    public final UiIntentFactory1 openRoom = intentWithArg("openRoom");
    public final UiIntentFactory0 openRoomSearch = intent("openRoomSearch");

    public RoomsIntents() {
        super(1, false);
    }
}
