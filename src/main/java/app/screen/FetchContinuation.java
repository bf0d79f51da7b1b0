/*
 * Resume state for ScreenFlows.awaitUnitResult: invokeSuspend saves the result, sets label's sign
 * bit to mark a resume and re-enters that method with two nulls and itself.
 */
package app.screen;

import app.ui2.ScreenFlows;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreenFlows.awaitUnitResult(null, null, this);
    }
}
