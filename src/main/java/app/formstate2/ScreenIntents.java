/*
 * Declares a single no-payload intent, navigateBack, created once through noArgIntent and read
 * through NavigateBackProperty.
 */
package app.formstate2;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class ScreenIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;

    public ScreenIntents() {
        super(1, false);
        this.navigateBack = noArgIntent("navigateBack");
    }
}
