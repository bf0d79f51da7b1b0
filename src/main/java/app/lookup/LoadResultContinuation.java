/*
 * Holds the suspended state of PaymentViewModel.resolveOutcome. On resume it keeps the result,
 * sets the sign bit of label as the resumed marker, and re-enters resolveOutcome with this frame.
 */
package app.lookup;

public final class LoadResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PaymentViewModel this$0;
    public Object result;
    public int label;

    public LoadResultContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveOutcome(this);
    }
}
