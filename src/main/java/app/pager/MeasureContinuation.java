package app.pager;

import app.layout.b1_2;

/**
 * Stores the state of a suspended runScroll call on owner.
 */
public final class MeasureContinuation extends x70.c_2 {
    public ChangeHandlerDefault heldState;
    public b1_2 heldValue;
    public x70.i_2 heldLambda;
    public Object result;
    public int label;
    public final ChangeHandlerDefault owner;

    public MeasureContinuation(ChangeHandlerDefault pagerState, x70.c_2 continuation) {
        super(continuation);
        this.owner = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static runScroll for the same pager so the call can resume.
        return ChangeHandlerDefault.runScroll(this.owner, null, null, this);
    }
}
