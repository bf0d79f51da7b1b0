package room.creation;

import holders.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

/**
 * Intent holder class that extends MviIntentHolder to handle room-related user actions.
 * This class defines all possible user interactions (intents) that can be triggered in the room screen.
 */
public final class RoomIntents extends MviIntentHolder {
    // Intent for handling back navigation in the room screen
    public final UiIntentFactory0 navigateBack = intent0("navigateBack");

    // Intent for handling avatar picking functionality
    public final UiIntentFactory0 pickAvatar = intent0("pickAvatar");

    // Intent for handling room title changes
    public final UiIntentFactory1 changeTitle = intent1("changeTitle");

    // Intent for handling room description changes
    public final UiIntentFactory1 changeDescription = intent1("changeDescription");

    // Intent for handling room creation action
    public final UiIntentFactory0 createRoom = intent0("createRoom");

    /**
     * The names given to intent0 and intent1 match the fields read by the *Property accessors.
     * changeTitle and changeDescription use one-argument factories, whose value reaches
     * TruncateTextLambda as its ChartData text.
     */
    public RoomIntents() {
        super(1, false);
    }
}
