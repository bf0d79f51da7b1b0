/*
 * Holds the suspended state of ReferralViewModel.syncReferral: the resume result and a label. On
 * resume it records the result, sets the label's sign bit and calls syncReferral again with
 * itself.
 */
package app.referral2;

public final class SyncReferralContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final ReferralViewModel viewModel;

    public SyncReferralContinuation(ReferralViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReferralViewModel.syncReferral(this.viewModel, this);
    }
}
