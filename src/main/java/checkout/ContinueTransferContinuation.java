/*
 * Resumption object for TransferViewModel.continueTransfer. Resuming stores the incoming value,
 * sets the sign bit of label and calls continueTransfer again with itself, which passes back the
 * owner and this frame.
 */
package checkout;

import coroutines.ContinuationBase;

public final class ContinueTransferContinuation extends ContinuationBase {
    /**
     * Not touched in this class, so its value is whatever continueTransfer stores here between
     * steps.
     */
    public int count;
    public Object result;
    public int label;
    public final TransferViewModel owner;

    public ContinueTransferContinuation(TransferViewModel transferViewModel, ContinuationBase inContinuation) {
        super(inContinuation);
        this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TransferViewModel.continueTransfer(this.owner, this);
    }
}
