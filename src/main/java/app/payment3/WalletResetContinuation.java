/*
 * Suspend frame for the static TransferViewModel.refreshAccounts. Resuming stores the delivered
 * value, marks the label and calls refreshAccounts again with the owner and this frame.
 */
package app.payment3;

import kotlin.coroutines.Continuation;

public final class WalletResetContinuation extends Continuation {
    public Object result;
    public int label;
    public final TransferViewModel owner;

    public WalletResetContinuation(TransferViewModel transferViewModel, Continuation continuation) {
        super(continuation); this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The sign bit marks the frame as resumed under the Kotlin suspend convention, and the low
        // bits keep the step.
        this.result = obj; this.label |= Integer.MIN_VALUE;

        return TransferViewModel.refreshAccounts(this.owner, this);

    }

}
