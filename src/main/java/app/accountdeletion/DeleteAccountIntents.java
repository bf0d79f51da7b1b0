/*
 * Declares three intent factories, each created by intent under its own name, which
 * DeleteAccountPresenter reaches through the matching property-reference classes to build its
 * transitions.
 */
package app.accountdeletion;

import ru.evlarex.mvi.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class DeleteAccountIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory0 sendDeletionRequest = intent("sendDeletionRequest");
    public final UiIntentFactory0 toggleDeletionConfirmation = intent("toggleDeletionConfirmation");

    public DeleteAccountIntents() {
        super(1, false);
    }
}
