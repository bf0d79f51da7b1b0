/*
 * Suspend frame for TransferViewModel.resolveRedirect. It stores the value delivered on resume and
 * the step label, then re-enters resolveRedirect with itself.
 */
package app.payment3;

import kotlin.coroutines.Continuation;

public final class WalletFetchContinuation extends Continuation {
    public Object result;
    public int label;
    public final TransferViewModel owner;

    public WalletFetchContinuation(TransferViewModel transferViewModel, Continuation continuation) {
        super(continuation); this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The sign bit marks a resumed frame under the Kotlin suspend convention, and the low bits
        // still hold the step.
        this.result = obj; this.label |= Integer.MIN_VALUE;

        return this.owner.resolveRedirect(this);

    }

}
