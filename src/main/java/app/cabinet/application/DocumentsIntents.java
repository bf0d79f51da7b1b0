/*
 * Holds the four UI intent factories of the documents screen. Three of them take no argument,
 * while viewTermsAndConditions takes one, which FromAccountLambda kind 0 feeds with a KycSection.
 */
package app.cabinet.application;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.intents.MviIntentHolder;

public final class DocumentsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 reapply;
    public final UiIntentFactory0 contactSupport;
    public final UiIntentFactory1 viewTermsAndConditions;

    public DocumentsIntents() {
        super(1, false);
        // All four fields are final and set here, so the property references in this package read
        // them from a fully built holder.
        navigateBack = intent0("navigateBack");
        reapply = intent0("reapply");
        contactSupport = intent0("contactSupport");
        viewTermsAndConditions = intent1("viewTermsAndConditions");
    }
}
