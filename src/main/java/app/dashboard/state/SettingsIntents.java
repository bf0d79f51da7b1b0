/*
 * Holds the settings screen's three named intents, created through the base class's j and k
 * helpers and read through the three accessor classes in this package.
 */
package app.dashboard.state;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class SettingsIntents extends de.l {
    /**
     * Field initializers run after super(1, false) has returned, so j and k are called on a fully
     * constructed base.
     */
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 activate = j("activate");
    public final UiIntentFactory1 checkCondition = k("checkCondition");

    public SettingsIntents() {
        super(1, false);
    }
}
