/*
 * Declares the two UI intents of the instrument details screen, each a factory created by name
 * through MviIntentHolder's intentFactory.
 */
package instrument;

import intents.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

public final class InstrumentDetailsIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intentFactory("navigateBack");
    public final UiIntentFactory0 openInstrumentDetails = intentFactory("openInstrumentDetails");

    public InstrumentDetailsIntents() {
        super(1, false);
    }
}
