/*
 * Suspension frame for NavFlowsKt.completeFlow: it keeps the host, an enabled flag, the label and
 * the result across a suspension, and on resume it calls completeFlow again with itself.
 */
package app.screen.content;

import app.state2.FlowHost;

import app.ui2.NavFlowsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public FlowHost host;
    public boolean enabled;
    public int label;
    public Object result;

    public FourthStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so completeFlow can pick this frame back up rather
        // than start over.
        this.label |= Integer.MIN_VALUE;
        return NavFlowsKt.completeFlow(null, false, this);
    }
}
