/*
 * Resumes a suspended relaxOverscroll call on its OverscrollEffect. On resume it stores the
 * result, sets the top bit of stateBits and calls relaxOverscroll again with itself as the
 * continuation.
 */
package app.ui.compose2;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends Continuation {
    public Object result;
    public int stateBits;
    public final OverscrollEffect owner;

    public SuspendingCallContinuation(OverscrollEffect overscrollEffect, Continuation continuation) {
        super(continuation);
        this.owner = overscrollEffect;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.relaxOverscroll(this);
    }
}
