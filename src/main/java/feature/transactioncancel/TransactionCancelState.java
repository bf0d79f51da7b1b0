/*
 * Intent holder for the transaction-cancel screen. It creates four named intent factories once, in
 * the constructor. Three are one-argument factories, which elsewhere are sent a `TransactionId`.
 * `verifyWallet` takes no argument.
 */
package feature.transactioncancel;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class TransactionCancelState extends MviIntentHolder {
    public final UiIntentFactory1 cancelTransaction;
    public final UiIntentFactory1 confirmCancelTransaction;
    public final UiIntentFactory1 repeatTransaction;
    public final UiIntentFactory0 verifyWallet;

    public TransactionCancelState() {
        super(1, false);
        // Each name string equals its field name and the name given in the matching property
        // reference.
        this.cancelTransaction = intentFactory1("cancelTransaction");
        this.confirmCancelTransaction = intentFactory1("confirmCancelTransaction");
        this.repeatTransaction = intentFactory1("repeatTransaction");
        this.verifyWallet = intentFactory0("verifyWallet");
    }
}
