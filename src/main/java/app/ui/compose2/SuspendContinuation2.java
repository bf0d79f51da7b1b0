/*
 * Continuation for the suspending OverscrollEffect.fling, keeping the state-machine label and the
 * last result between resumptions.
 */
package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final OverscrollEffect owner;

    public int label;

    public Object result;

    public SuspendContinuation2(OverscrollEffect overscrollEffect, Continuation suspendFunction) {
        super(suspendFunction);
        this.owner = overscrollEffect;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Setting the sign bit tells fling it is being resumed with this continuation rather than
        // started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fling(0L, this);
    }
}
