/*
 * Holds the screen's two intent factories. navigateBack takes no argument and changeEnvironment
 * takes one; each is created once in the constructor under its own name.
 */
package app.environment;

import intents.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class NavigationIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory1 changeEnvironment;

    public NavigationIntents() {
        super(1, false);
        this.navigateBack = noArgIntent("navigateBack");
        this.changeEnvironment = singleArgIntent("changeEnvironment");
    }
}
