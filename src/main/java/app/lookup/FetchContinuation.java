/*
 * Holds the suspended state of PaymentViewModel.loadCardDetails. On resume it saves the result and
 * sets label's sign bit, so the static method picks up this frame rather than creating another.
 */
package app.lookup;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PaymentViewModel this$0;
    public Object result;
    public int label;

    public FetchContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.loadCardDetails(this.this$0, this);
    }
}
