/*
 * Intent holder for the settings screen: a no-argument navigateBack factory and a one-argument
 * applySettings factory, each created by name.
 */
package app.settings;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.mvi.MviIntentHolder;

public final class SettingsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = createFactory0("navigateBack");
    public final UiIntentFactory1 applySettings = createFactory1("applySettings");

    public SettingsIntents() {
        super(1, false);
    }
}
