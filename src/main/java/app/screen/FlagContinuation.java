/*
 * Resume state for ScreenFlows.handleAmountResult, with fields for three flags and a
 * DelegatingStore; invokeSuspend saves the result, sets label's sign bit and re-enters that method
 * with null, three falses and itself, returning its result.
 */
package app.screen;

import app.state2.DelegatingStore;
import app.ui2.ScreenFlows;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public DelegatingStore store;
    public Object result;
    public int label;

    public FlagContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ScreenFlows.handleAmountResult(null, false, false, false, this);
    }
}
