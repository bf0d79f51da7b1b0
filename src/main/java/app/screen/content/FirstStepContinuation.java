/*
 * Suspension frame for NavFlowsKt.startFlow: it stores the host, label and result across a
 * suspension, and on resume it calls startFlow again with itself as the continuation.
 */
package app.screen.content;

import app.state2.FlowHost;

import app.ui2.NavFlowsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public FlowHost host;
    public int label;
    public Object result;

    public FirstStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so startFlow can reuse this frame and its stored label.
        this.label |= Integer.MIN_VALUE;
        return NavFlowsKt.startFlow(null, null, this);
    }
}
