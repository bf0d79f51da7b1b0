/*
 * Holds the suspended state of PaymentViewModel.processPayment, with one int slot. Resuming
 * records the result, sets the sign bit of label to mark the frame as resumed, and calls back into
 * that method.
 */
package app.lookup;

public final class CountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final PaymentViewModel this$0;

    public CountContinuation(PaymentViewModel paymentViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.processPayment(this.this$0, this);
    }
}
