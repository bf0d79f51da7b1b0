/*
 * Holds three intent factories: navigateBack takes no argument, while openInstrument and
 * selectInstrumentsTab take one each. Each is created by name when the object is built.
 */
package instruments;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class ScreenState extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackAction = intentFactory0("navigateBack");
    public final UiIntentFactory1 openInstrumentAction = intentFactory1("openInstrument");
    public final UiIntentFactory1 selectInstrumentsTabAction = intentFactory1("selectInstrumentsTab");

    public ScreenState() {
        super(1, false);
    }
}
