/*
 * Declares the five intents the form screen accepts, each created by name. The property references
 * in this package read these fields to obtain the intent flows.
 */
package ui.state;

import app.coroutine.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class FormIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");
    public final UiIntentFactory0 downloadForm = createIntent("downloadForm");
    public final UiIntentFactory0 send = createIntent("send");
    public final UiIntentFactory0 openSubmissionForm = createIntent("openSubmissionForm");
    public final UiIntentFactory0 contactSupport = createIntent("contactSupport");

    public FormIntents() {
        super(1, false);
    }
}
