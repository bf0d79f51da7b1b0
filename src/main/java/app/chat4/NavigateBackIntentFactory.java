/*
 * Holds the single navigateBack intent, and RoomViewModel returns it as its intent holder.
 */
package app.chat4;

import app.coroutine.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class NavigateBackIntentFactory extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");

    public NavigateBackIntentFactory() {
        super(1, false);
    }
}
