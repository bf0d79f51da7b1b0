/*
 * Sets up two named zero-argument intent factories, closeAll and navigateBack, through the base
 * intent(...) call in the constructor.
 */
package app.screen2;

import app.mvi.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 closeAllIntent;
    public final UiIntentFactory0 navigateBackIntent;

    public NavigationIntents() {
        super(1, false);

        // The base constructor has finished by this point, so intent(...) can run safely here.
        this.closeAllIntent = this.intent("closeAll");
        this.navigateBackIntent = this.intent("navigateBack");
    }
}
