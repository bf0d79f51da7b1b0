/*
 * Continuation that re-enters BringFriendViewModel.submitPartnershipAgreement when resumed.
 */
package app.flow2;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BringFriendViewModel viewModel;
    public int label;

    public CollectContinuation(BringFriendViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits. The method is re-entered with
        // null as its first argument, so it must read its state from this object.
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.submitPartnershipAgreement(null, this);
    }
}
