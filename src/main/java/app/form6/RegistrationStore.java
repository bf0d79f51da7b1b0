/*
 * Holds the two parameterless intents of the registration screen, created by name through
 * MviIntentHolder.intent; RegistrationFeature and ScreenContentLambda read these fields directly.
 */
package app.form6;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class RegistrationStore extends MviIntentHolder {
    public final UiIntentFactory0 skipRegistration = intent("skipRegistration");
    public final UiIntentFactory0 cancelRegistration = intent("cancelRegistration");

    public RegistrationStore() {
        super(1, false);
    }
}
