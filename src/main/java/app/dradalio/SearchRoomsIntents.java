/*
 * Holds the search screen's four intent factories: navigateBack takes no argument, the other three
 * take one. Field initializers create them in declaration order, after super(1, false) has
 * returned.
 */
package app.dradalio;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class SearchRoomsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");
    public final UiIntentFactory1 changeSearchQuery = createIntentWithArg("changeSearchQuery");
    public final UiIntentFactory1 toggleExpandSearchRoomBlock = createIntentWithArg("toggleExpandSearchRoomBlock");
    public final UiIntentFactory1 openRoom = createIntentWithArg("openRoom");

    public SearchRoomsIntents() {
        super(1, false);
    }
}
