/*
 * Declares the settings screen intents: navigateBack takes no parameter, and changeNightMode
 * carries one parameter, created with uiIntentWithParam. SettingsFeature reaches each through a
 * property reference.
 */
package settings;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import de.MviIntentHolder;

public final class SettingsIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBackEvent;
    public final UiIntentFactory1 changeNightModeEvent;

    public SettingsIntents() {
        super(1, false);
        this.navigateBackEvent = uiIntent("navigateBack");
        this.changeNightModeEvent = uiIntentWithParam("changeNightMode");
    }
}
