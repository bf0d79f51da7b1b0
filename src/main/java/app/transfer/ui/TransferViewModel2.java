/*
 * Holds the six named UI intents of the transfer screen. Four are made by intent0, and the two
 * selector intents are made by intent1; AccountSelectedHandler feeds the selectors an OptionId.
 */
package app.transfer.ui;

import presentation.MviIntentHolder;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class TransferViewModel2 extends MviIntentHolder {
    /**
     * Field initializers run after the superclass constructor, so each intent0 or intent1 call
     * sees a fully constructed MviIntentHolder.
     */
    public final UiIntentFactory0 navigateBackIntent = intent0("navigateBack");
    public final UiIntentFactory0 changeSourceIntent = intent0("changeSource");
    public final UiIntentFactory0 changeDestinationIntent = intent0("changeDestination");
    public final UiIntentFactory1 selectSourceIntent = intent1("selectSource");
    public final UiIntentFactory1 selectDestinationIntent = intent1("selectDestination");
    public final UiIntentFactory0 contactSupportIntent = intent0("contactSupport");

    public TransferViewModel2() {
        super(1, false);
    }
}
