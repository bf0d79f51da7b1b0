/*
 * Holds the stage screen's confirm and navigateBack intent factories, which the constructor
 * obtains by name from the inherited k and j.
 */
package app.ui5;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import de.MviIntentHolder;

public final class StageNavigationIntents extends MviIntentHolder {

    public final UiIntentFactory1 confirm;
    public final UiIntentFactory0 navigateBack;

    public StageNavigationIntents() {
        super(1, false);
        confirm = k("confirm");
        navigateBack = j("navigateBack");
    }
}
