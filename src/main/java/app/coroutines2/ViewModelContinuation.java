/*
 * Keeps the suspended state of WalletViewModel.loadCards and, on resume, calls loadCards again
 * with the same view model and this object.
 */
package app.coroutines2;

import coroutines.impl.BaseContinuation;

// Continuation state for WalletViewModel.loadCards
public final class ViewModelContinuation extends BaseContinuation {
    /**
     * This class never writes savedViewModel itself.
     */
    public WalletViewModel savedViewModel;
    public Object result;
    public int label;
    public final WalletViewModel viewModel;

    public ViewModelContinuation(WalletViewModel walletViewModel, BaseContinuation continuation) {
        super(continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletViewModel.loadCards(this.viewModel, this);
    }
}
