/*
 * Holds the single navigateBack intent factory that NavigateBackReference reads and
 * NavigateBackFlow listens for.
 */
package app.form4;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigateBackHandler extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackIntent;

    public NavigateBackHandler() {
        super(1, false);
        this.navigateBackIntent = intent("navigateBack");
    }
}
