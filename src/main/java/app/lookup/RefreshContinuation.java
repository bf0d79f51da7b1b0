/*
 * Holds the suspended state of the static PaymentViewModel.refresh. On resume it saves the result
 * and sets the sign bit of label, so refresh continues in this frame instead of a new one.
 */
package app.lookup;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PaymentViewModel this$0;
    public Object result;
    public int label;

    public RefreshContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.refresh(this.this$0, this);
    }
}
