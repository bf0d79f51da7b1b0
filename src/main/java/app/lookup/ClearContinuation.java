/*
 * Holds the suspended state of PaymentViewModel.updateCardState, with one Deposit slot. On resume
 * it stores the result and sets the sign bit of label, so the method reuses this frame instead of
 * starting anew.
 */
package app.lookup;

import app.network.model.Deposit;

public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Deposit L$0;
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public ClearContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateCardState(this);
    }
}
