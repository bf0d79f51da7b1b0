/*
 * Continuation frame for FlowSteps.getState. Resuming stores the result, sets the sign bit in
 * flags, and re-enters getState with two null arguments and this frame.
 */
package profitability;

import actions.FlowSteps;

import async.Resumable;

import coroutines.ContinuationFrame;

import app.state2.DelegatingStore;

public final class ProfitabilityStateContinuation extends ContinuationFrame {
    public DelegatingStore handle;
    public Object result;
    public int flags;
    public ProfitabilityStateContinuation(final Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return FlowSteps.getState(null, null, this);
    }
}
