/*
 * Declares the three argument-free intents the registration screen sends; the property reference
 * classes read these fields directly.
 */
package payment.ui;

import app.coroutine.UiIntentFactory0;

import app.mvi.MviIntentHolder;

public final  class RegistrationIntents extends MviIntentHolder {
    public final UiIntentFactory0 enterDemoModeIntent = intent("enterDemoMode"),
    continueRegistrationIntent = intent("continueRegistration"),
    navigateBackIntent = intent("navigateBack");

    public RegistrationIntents() {
        super(1, false);
    }
}
