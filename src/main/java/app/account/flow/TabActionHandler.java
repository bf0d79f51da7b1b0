/*
 * Maps a profile settings action to a navigation step. invoke takes an ActionDispatcher and, by
 * kind, copies the relevant status or verification fields from the SettingsAction into a new
 * action object. It dispatches that object with a filter and a ListPairConsumer. Kinds 0 to 2 use
 * ClassFilterFunction tagged with the kind, while any other kind uses
 * CredentialVerificationFilter.
 */
package app.account.flow;

import app.nav.stack.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.profile.settings.CredentialsVerification;
import app.profile.settings.PartnerChange;
import app.profile.settings.Questionnaire;
import app.profile.settings.SettingsAction;
import app.profile.settings.VerificationState;

public final class TabActionHandler implements Function1 {
    public final int kind;
    /**
     * Must be the SettingsAction subtype that the kind's branch casts to: PartnerChange for 0,
     * Questionnaire for 1, VerificationState for 2 and CredentialsVerification otherwise.
     */
    public final SettingsAction action;

    public TabActionHandler(SettingsAction settingsAction, int i) {
        this.kind = i;
        this.action = settingsAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (i) {
            case 0:
                PartnerStatusAction partnerStatusAction = new PartnerStatusAction(((PartnerChange) this.action).status);
                actionDispatcher.dispatch(new ClassFilterFunction(0, partnerStatusAction), new ListPairConsumer(20));
                return Unit.INSTANCE;
            case 1:
                QuestionnaireAction questionnaireAction = new QuestionnaireAction(((Questionnaire) this.action).status);
                actionDispatcher.dispatch(new ClassFilterFunction(1, questionnaireAction), new ListPairConsumer(21));
                return Unit.INSTANCE;
            case 2:
                VerificationState verificationState = (VerificationState) this.action;
                // Type and editOnVerified are read from the settings action at invoke time, not at
                // construction.
                AttributeVerificationAction attributeVerificationAction = new AttributeVerificationAction(verificationState.type, verificationState.editOnVerified);
                actionDispatcher.dispatch(new ClassFilterFunction(2, attributeVerificationAction), new ListPairConsumer(23));
                return Unit.INSTANCE;
            default:
                CredentialsVerification credentialsVerification = (CredentialsVerification) this.action;
                CredentialsVerificationAction credentialsVerificationAction = new CredentialsVerificationAction(credentialsVerification.type, credentialsVerification.editOnVerified);
                // Any kind other than 0, 1 or 2 reaches this branch, so an out-of-range kind needs
                // a CredentialsVerification action or the cast fails.
                actionDispatcher.dispatch(new CredentialVerificationFilter(credentialsVerificationAction, 2), new ListPairConsumer(24));
                return Unit.INSTANCE;
        }
    }
}
