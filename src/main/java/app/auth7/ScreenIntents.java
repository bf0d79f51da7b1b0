/*
 * Holds the two no-argument UI intents of the auth screen, navigateBack and retry, each created by
 * name through the MviIntentHolder base.
 */
package app.auth7;

import ru.evlarex.mvi.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final class ScreenIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 retryIntent;

    public ScreenIntents() {
        super(1, false);
        // The names given here match those in NavigateBackProperty and RetryProperty.
        this.navigateBackIntent = createIntent("navigateBack");
        this.retryIntent = createIntent("retry");
    }
}
