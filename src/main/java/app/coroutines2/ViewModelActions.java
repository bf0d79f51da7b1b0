/*
 * A no-argument callback bound to a WalletViewModel whose effect depends on mode. Mode 0 dismisses
 * the current dialog. Mode 1 and any other value launch a CardLoadContinuation on the view model's
 * scope, with mode 2 for 1 and mode 3 otherwise. Every branch returns Unit.a.
 */
package app.coroutines2;

import app.coroutine.state.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions implements Function0 {
    public final int mode;
    public final WalletViewModel owner;

    public ViewModelActions(WalletViewModel walletViewModel, int mode) {
        this.mode = mode;
        this.owner = walletViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.dismissDialog();
                return Unit.a;
            case 1:
                WalletViewModel walletViewModel = this.owner;
                Coroutines.launch(walletViewModel.scope, null, null, new CardLoadContinuation(walletViewModel, null, 2), 3);
                return Unit.a;
            default:
                WalletViewModel walletViewModel2 = this.owner;
                Coroutines.launch(walletViewModel2.scope, null, null, new CardLoadContinuation(walletViewModel2, null, 3), 3);
                return Unit.a;
        }
    }
}
