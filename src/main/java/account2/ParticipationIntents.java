/*
 * Holds the five named intent factories of the confirmation screen, each created through the base
 * holder's intent method; the property reference classes read these fields so the view model can
 * observe each one.
 */
package account2;

import app.coroutine.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final class ParticipationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");
    public final UiIntentFactory0 openConditionsFromDetail = intent("openConditionsFromDetail");
    public final UiIntentFactory0 confirmParticipation = intent("confirmParticipation");
    public final UiIntentFactory0 openAccountDetails = intent("openAccountDetails");
    public final UiIntentFactory0 openMore = intent("openMore");

    public ParticipationIntents() {
        super(1, false);
    }
}
