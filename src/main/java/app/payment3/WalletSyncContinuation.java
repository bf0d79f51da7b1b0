/*
 * Suspend frame for TransferViewModel.checkEligibility. It keeps the resumed value, the step label
 * and a User in wallet, and resuming calls checkEligibility with this frame.
 */
package app.payment3;

import account.model.User;

import kotlin.coroutines.Continuation;

public final class WalletSyncContinuation extends Continuation {
    public Object result;
    public int label;
    public User wallet; public final TransferViewModel owner;

    public WalletSyncContinuation(TransferViewModel transferViewModel, Continuation continuation) {
        super(continuation); this.owner = transferViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The sign bit marks the frame as resumed under the Kotlin suspend convention, and the low
        // bits keep the step.
        this.result = obj; this.label |= Integer.MIN_VALUE;

        return this.owner.checkEligibility(this);

    }

}
