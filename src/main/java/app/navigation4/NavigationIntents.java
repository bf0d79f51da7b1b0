/*
 * Holds the single no-argument navigateBack intent, registered by name through j.
 */
package app.navigation4;

import de.l;

import ru.evlarex.mvi.UiIntentFactory0;

public final class NavigationIntents extends l {
    public final UiIntentFactory0 navigateBack;

    public NavigationIntents() {
        super(1, false);
        this.navigateBack = this.j("navigateBack");
    }
}
