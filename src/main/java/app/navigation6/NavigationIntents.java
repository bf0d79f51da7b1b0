/*
 * Holds the navigation screen's two UI intent factories, each created by j() under its own name
 * during construction.
 */
package app.navigation6;

import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigationIntents extends de.l {
    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 confirmRegistrationCancelIntent;

    public NavigationIntents() {
        super(1, false);
        this.navigateBackIntent = j("navigateBack");
        this.confirmRegistrationCancelIntent = j("confirmRegistrationCancel");
    }
}
