/*
 * Intent holder that exposes two parameterless intent factories; intent() creates them as the
 * fields initialize, after the superclass constructor has run.
 */
package app.screens3;

import ru.evlarex.mvi.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class RegistrationState extends MviIntentHolder {
    public final UiIntentFactory0 skipRegistration = intent("skipRegistration");
    public final UiIntentFactory0 cancelRegistration = intent("cancelRegistration");

    public RegistrationState() {
        super(1, false);
    }
}
