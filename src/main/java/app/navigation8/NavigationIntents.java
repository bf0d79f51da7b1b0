/*
 * Holds the two no-argument intents, navigateBack and confirm, created by name in the constructor.
 * They are read through the property references that NavigationViewModel uses.
 */
package app.navigation8;

import app.intents.MviIntentHolder;
import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 confirmIntent;
    public final UiIntentFactory0 navigateBackIntent;

    public NavigationIntents() {
        super(1, false);
        this.navigateBackIntent = intent("navigateBack");
        this.confirmIntent = intent("confirm");
    }
}
