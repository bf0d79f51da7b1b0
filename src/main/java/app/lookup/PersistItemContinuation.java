/*
 * Holds the suspended state of PaymentViewModel.resolveCardType, with one Deposit slot. Resuming
 * stores the result, sets label's sign bit so the frame is reused, and calls resolveCardType with
 * null as its first argument.
 */
package app.lookup;

import app.network.model.Deposit;

public final class PersistItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Deposit L$0;
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public PersistItemContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveCardType(null, this);
    }
}
