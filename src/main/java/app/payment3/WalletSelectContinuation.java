/*
 * Suspend frame for the static TransferViewModel.requestAccount. It keeps an attempt counter, a
 * walletId string, the resumed value and the step label across suspension, and re-enters
 * requestAccount with null as its second argument.
 */
package app.payment3;

import kotlin.coroutines.Continuation;

public final class WalletSelectContinuation extends Continuation {
    public int attempt;
    public Object result;
    public int label;
    public String walletId; public final TransferViewModel owner;

    public WalletSelectContinuation(TransferViewModel transferViewModel, Continuation continuation) {
        super(continuation); this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The sign bit flags the frame as resumed under the Kotlin suspend convention, and the low
        // bits keep the step.
        this.result = obj; this.label |= Integer.MIN_VALUE;

        return TransferViewModel.requestAccount(this.owner, null, this);

    }

}
