/*
 * Declares the five intents of the signals tab. navigateBack, requestNextPage and openFilter take
 * no argument, while openSignal and selectSignalsTab carry one. Each is created by name in a field
 * initializer, and Java runs these initializers after the super(1, false) call.
 */
package app.signals;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import mvi.MviIntentHolder;

public final class SignalsIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBack = createIntent("navigateBack");
    public final UiIntentFactory0 requestNextPage = createIntent("requestNextPage");
    public final UiIntentFactory1 openSignal = createIntentWithArg("openSignal");
    public final UiIntentFactory0 openFilter = createIntent("openFilter");
    public final UiIntentFactory1 selectSignalsTab = createIntentWithArg("selectSignalsTab");

    public SignalsIntents() {
        super(1, false);
    }
}
