/*
 * Holds the session screen's UI intents, each created once in the constructor and named after its
 * field. DialogFactory variant 0 passes confirmAllSessionsDeletion into its confirmation dialog.
 */
package app.sessions;

import app.mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class SessionDetailsModel extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 openSessionDetails;
    public final UiIntentFactory0 closeSessionDetails;
    public final UiIntentFactory1 requestSessionDeletion;
    public final UiIntentFactory1 confirmSessionDeletion;
    public final UiIntentFactory0 requestAllSessionsDeletion;
    public final UiIntentFactory0 confirmAllSessionsDeletion;

    public SessionDetailsModel() {
        super(1, false);
        // noArgIntent builds the UiIntentFactory0 fields and argIntent the UiIntentFactory1 ones,
        // each keyed by a string equal to its field name.
        this.navigateBack = noArgIntent("navigateBack");
        this.openSessionDetails = argIntent("openSessionDetails");
        this.closeSessionDetails = noArgIntent("closeSessionDetails");
        this.requestSessionDeletion = argIntent("requestSessionDeletion");
        this.confirmSessionDeletion = argIntent("confirmSessionDeletion");
        this.requestAllSessionsDeletion = noArgIntent("requestAllSessionsDeletion");
        this.confirmAllSessionsDeletion = noArgIntent("confirmAllSessionsDeletion");
    }
}
