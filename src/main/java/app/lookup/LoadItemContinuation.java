/*
 * Holds the suspended state of PaymentViewModel.checkEligibility, with one User slot. Resuming
 * stores the result and sets the sign bit of label, so checkEligibility continues in this frame
 * instead of allocating a new one.
 */
package app.lookup;

import account.model.User;

public final class LoadItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public User L$0;
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public LoadItemContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkEligibility(this);
    }
}
