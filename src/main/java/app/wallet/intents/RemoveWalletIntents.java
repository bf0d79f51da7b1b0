/*
 * Declares the screen's intents as factories created through IntentHolder. Seven take no argument,
 * and two, performAction and openTransactionDetails, take one. The field initializers run after
 * the superclass constructor, so each factory is created once per instance. The view model builds
 * a single instance and returns it from getIntents.
 */
package app.wallet.intents;

import intents.IntentHolder;

import mvi.IntentFactory0;
import mvi.IntentFactory1;

public final class RemoveWalletIntents extends IntentHolder {
    public final IntentFactory0 navigateBack = intent("navigateBack");
    public final IntentFactory0 removeWallet = intent("removeWallet");
    public final IntentFactory0 openDetails = intent("openDetails");
    public final IntentFactory0 confirmRemoveWallet = intent("confirmRemoveWallet");
    public final IntentFactory0 verifyWallet = intent("verifyWallet");
    public final IntentFactory1 performAction = intentWithArg("performAction");
    public final IntentFactory1 openTransactionDetails = intentWithArg("openTransactionDetails");
    public final IntentFactory0 requestNextTransactionsPage = intent("requestNextTransactionsPage");
    public final IntentFactory0 refresh = intent("refresh");

    public RemoveWalletIntents() {
        super(1, false);
    }
}
