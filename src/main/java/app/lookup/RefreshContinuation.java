package app.lookup;

public final class RefreshContinuation extends x70.c_2 {
    public final PaymentViewModel this$0;
    public Object result;
    public int label;

    public RefreshContinuation(PaymentViewModel paymentViewModel, x70.c_2 continuation) {
        super(continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // refresh is static and takes the view model first, and label keeps its low bits under the
        // OR.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.refresh(this.this$0, this);
    }
}
