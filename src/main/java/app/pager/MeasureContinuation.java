/*
 * Holds the suspended state of the static ChangeHandlerDefault.runScroll, keeping a state, a
 * value, a lambda, the resume result and a label.
 */
package app.pager;

import app.layout.b1_2;

public final class MeasureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChangeHandlerDefault heldState;
    public b1_2 heldValue;
    public kotlin.coroutines.jvm.internal.SuspendLambda heldLambda;
    public Object result;
    public int label;
    public final ChangeHandlerDefault owner;

    public MeasureContinuation(ChangeHandlerDefault pagerState, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling runScroll on the same owner with this continuation, so the saved
        // label and fields decide where execution continues.
        return ChangeHandlerDefault.runScroll(this.owner, null, null, this);
    }
}
