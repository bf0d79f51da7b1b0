/*
 * Keeps the suspended state of WalletViewModel.selectDefaultMethod and, on resume, calls it again
 * with the same view model and this object.
 */
package app.coroutines2;

import java.util.Set;

import coroutines.impl.BaseContinuation;

// Continuation state for WalletViewModel.selectDefaultMethod
public final class ViewModelSetContinuation extends BaseContinuation {
    /**
     * This class never writes savedSet; only code holding this continuation can.
     */
    public Set savedSet;
    public Object result;
    public int label;
    public final WalletViewModel viewModel;

    public ViewModelSetContinuation(WalletViewModel walletViewModel, BaseContinuation continuation) {
        super(continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletViewModel.selectDefaultMethod(this.viewModel, this);
    }
}
