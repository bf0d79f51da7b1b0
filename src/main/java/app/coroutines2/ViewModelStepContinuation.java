/*
 * Holds resume state for WalletViewModel.filterByMethod; on resume it stores the value, sets the
 * sign bit of label and calls filterByMethod on the same view model with itself.
 */
package app.coroutines2;

import coroutines.impl.BaseContinuation;

// Continuation state for WalletViewModel.filterByMethod
public final class ViewModelStepContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final WalletViewModel viewModel;

    public ViewModelStepContinuation(WalletViewModel walletViewModel, BaseContinuation continuation) {
        super(continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.filterByMethod(this);
    }
}
