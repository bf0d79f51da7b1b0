/*
 * Continuation that re-enters BringFriendViewModel.getPartnershipAgreement when resumed.
 */
package app.flow2;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final BringFriendViewModel viewModel;
    public int label;

    public FetchContinuation(BringFriendViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters the method with
        // this object as its only argument.
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.getPartnershipAgreement(this);
    }
}
