/*
 * Intent holder that exposes one UI intent, named "navigateBack".
 */
package settings.navigation;

import app.intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

public final class NavigateBackChannel extends MviIntentHolder {
    /**
     * This initialiser runs after the super constructor, so createIntent is called on an already
     * initialised holder.
     */
    public final UiIntentFactory0 navigateBackIntent = createIntent("navigateBack");

    public NavigateBackChannel() {
        super(1, false);
    }
}
