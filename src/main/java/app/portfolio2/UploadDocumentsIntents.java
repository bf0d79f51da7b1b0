/*
 * Declares the two parameterless UI intents, navigateBack and uploadDocuments.
 * UploadDocumentsFeature reaches them through property references and uses them to drive its state
 * machine.
 */
package app.portfolio2;

import ru.evlarex.mvi.UiIntentFactory0;

import de.MviIntentHolder;

public final class UploadDocumentsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackEvent;
    public final UiIntentFactory0 uploadDocumentsEvent;

    public UploadDocumentsIntents() {
        super(1, false);
        this.navigateBackEvent = uiIntent("navigateBack");
        this.uploadDocumentsEvent = uiIntent("uploadDocuments");
    }
}
