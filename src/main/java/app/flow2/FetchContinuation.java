package app.flow2;

public final class FetchContinuation extends x70.c_2 {
    public Object result;
    public final BringFriendViewModel viewModel;
    public int label;

    public FetchContinuation(BringFriendViewModel viewModel, v70.a_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so getPartnershipAgreement continues from label rather
        // than beginning a fresh call.
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.getPartnershipAgreement(this);
    }
}
