/*
 * Continuation used while PaymentMethodsViewModel.load is suspended. It keeps a saved string, the
 * resume result and a label. On resume it records the result, sets the label's sign bit and calls
 * load again with itself.
 */
package app.crypto;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String savedString;
    public Object result;
    public int label;
    public final PaymentMethodsViewModel viewModel;

    public LoadContinuation(PaymentMethodsViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PaymentMethodsViewModel.load(this.viewModel, this);
    }

}
