/*
 * Holds the four no-argument UI intents of the questionnaire screen, each registered by name in
 * the constructor; the property reference classes read these fields to reach their flows.
 */
package app.questionnaire;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class QuestionnaireIntents extends MviIntentHolder {
    public final UiIntentFactory0 close;
    public final UiIntentFactory0 contactSupport;
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 resend;

    public QuestionnaireIntents() {
        super(1, false);
        this.navigateBack = intent("navigateBack");
        this.close = intent("close");
        this.resend = intent("resend");
        this.contactSupport = intent("contactSupport");
    }
}
