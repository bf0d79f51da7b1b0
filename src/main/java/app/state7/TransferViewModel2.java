/*
 * Declares the transfer screen's user intents as named factories obtained from the holder base.
 * Four take no argument, and two, the source and destination selections, take one.
 */
package app.state7;

import de.MviIntentHolder;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

public final class TransferViewModel2 extends MviIntentHolder {
    public final UiIntentFactory0 navigateBackEvent = protectedUiIntentDsl("navigateBack");
    public final UiIntentFactory0 changeSourceEvent = protectedUiIntentDsl("changeSource");
    public final UiIntentFactory0 changeDestinationEvent = protectedUiIntentDsl("changeDestination");
    public final UiIntentFactory1 selectSourceEvent = protectedUiIntentDsl1("selectSource");
    public final UiIntentFactory1 selectDestinationEvent = protectedUiIntentDsl1("selectDestination");
    public final UiIntentFactory0 contactSupportEvent = protectedUiIntentDsl("contactSupport");

    public TransferViewModel2() {
        // Passes 1 and false to the base constructor; the field initializers run only after this
        // call returns, so the factories are created once the base is set up.
        super(1, false);
    }
}
