/*
 * Holds the suspended state of the static PaymentViewModel.refreshSession. On resume it stores the
 * result, sets the sign bit of label to mark the frame as resumed, and re-enters refreshSession.
 */
package app.lookup;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PaymentViewModel this$0;
    public Object result;
    public int label;

    public SyncContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.refreshSession(this.this$0, this);
    }
}
