/*
 * Continuation frame for FlowSteps.showClose. On resume it stores the result, sets the sign bit of
 * flags, and calls showClose again with null and this frame. handle and item are not read here.
 */
package profitability;

import actions.FlowSteps;

import async.Resumable;

import coroutines.ContinuationFrame;

import app.state2.DelegatingStore;

import app.trades.TradesIntent;

public final class ProfitabilityChangeContinuation extends ContinuationFrame {
    public DelegatingStore handle;
    public TradesIntent item;
    public Object result;
    public int flags;
    public ProfitabilityChangeContinuation(final Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return FlowSteps.showClose(null, this);
    }
}
