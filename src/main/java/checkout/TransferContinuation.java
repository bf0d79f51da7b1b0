/*
 * Resumption object for TransferViewModel.transfer. invokeSuspend records the value it is resumed
 * with, marks label with its sign bit and calls transfer again, passing the owner and this frame.
 */
package checkout;

import coroutines.ContinuationBase;

public final class TransferContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TransferViewModel owner;

    public TransferContinuation(TransferViewModel transferViewModel, ContinuationBase inContinuation) {
        super(inContinuation);
        this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TransferViewModel.transfer(this.owner, this);
    }
}
