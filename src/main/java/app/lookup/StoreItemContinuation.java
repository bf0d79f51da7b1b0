/*
 * Holds the suspended state of PaymentViewModel.checkRestrictions, with one User slot. Resuming
 * records the result and sets label's sign bit, so checkRestrictions reuses this frame when called
 * again.
 */
package app.lookup;

import account.model.User;

public final class StoreItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public User L$0;
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public StoreItemContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkRestrictions(this);
    }
}
