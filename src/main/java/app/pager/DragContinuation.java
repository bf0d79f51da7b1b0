/*
 * Holds the suspended state of ChangeHandlerDefault.performScroll. The held fields keep values
 * across a suspension, result receives the resume value, and label records where to continue.
 */
package app.pager;

import animation2.v0_2;

public final class DragContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChangeHandlerDefault heldState;
    public v0_2 heldValue;
    public int heldInt;
    public Object result;
    public int label;
    public final ChangeHandlerDefault owner;

    public DragContinuation(ChangeHandlerDefault pagerState, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters performScroll with this object as its continuation, so that call can resume
        // from the saved label and fields.
        return this.owner.performScroll(0, null, this);
    }
}
