/*
 * Holds the single navigateBack intent factory for the verification screen, registered under the
 * name navigateBack.
 */
package app.verification;

import ru.evlarex.mvi.UiIntentFactory0;
import app.mvi.MviIntentHolder;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent0("navigateBack");

    public NavigationIntents() {
        super(1, false);
    }
}
