/*
 * Continuation that re-enters BringFriendViewModel.loadBringFriend when resumed, also carrying a
 * z1_2 in job.
 */
package app.flow2;

import jb0.z1_2;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public z1_2 job;
    public Object result;
    public final BringFriendViewModel viewModel;
    public int label;

    public RetryContinuation(BringFriendViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only result and label are set here; job is left unchanged for the re-entered method. The
        // sign bit of label is set and its lower bits are kept.
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.loadBringFriend(this);
    }
}
