/*
 * Resume state for ScreenFlows.handleRetryResult that also has a DelegatingStore field;
 * invokeSuspend saves the result, sets label's sign bit and re-enters that method with null and
 * itself.
 */
package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public DelegatingStore store;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreenFlows.handleRetryResult(null, this);
    }

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
}
