/*
 * Declares four UI intent factories, navigateBack, scanCard, submit and openTechSupport. Each is
 * created through the inherited intent helper when an instance is built.
 */
package app.coroutines2;

import ru.evlarex.mvi.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class ScreenIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent("navigateBack");

    public final UiIntentFactory0 scanCard = intent("scanCard");

    public final UiIntentFactory0 submit = intent("submit");

    public final UiIntentFactory0 openTechSupport = intent("openTechSupport");

    public ScreenIntents() {
        super(1, false);
    }
}
