/*
 * Continuation that FlowDismissFilter.matchesSuspend is resumed with: it records the resumed value
 * and calls back into matchesSuspend with itself.
 */
package app.state2;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowDismissFilter owner;

    public ResumeContinuation(FlowDismissFilter flowDismissFilter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowDismissFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the lower bits, so label 1 becomes Integer.MIN_VALUE | 1
        // before matchesSuspend is re-entered with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.matchesSuspend(null, this);
    }
}
