/*
 * Holds the suspended state of ReferralViewModel.runWithCallback: a callback, a saved int, the
 * resume result and a label. On resume it stores the result, sets the label's sign bit and calls
 * runWithCallback again with itself.
 */
package app.referral2;

import kotlin.jvm.functions.Function1;

public final class RunWithCallbackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Function1 callback;
    public int savedInt;
    public Object result;
    public int label;
    public final ReferralViewModel viewModel;

    public RunWithCallbackContinuation(ReferralViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReferralViewModel.runWithCallback(this.viewModel, this);
    }
}
