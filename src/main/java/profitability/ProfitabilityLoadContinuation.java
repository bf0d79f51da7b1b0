/*
 * Continuation frame for FlowSteps.loadMore. Resuming stores the result, sets the sign bit in
 * flags, and re-enters loadMore with two null arguments and this frame. handle and model are not
 * read here.
 */
package profitability;

import actions.FlowSteps;

import async.Resumable;

import cache.model.AccountId;

import coroutines.ContinuationFrame;

import app.state2.DelegatingStore;

public final class ProfitabilityLoadContinuation extends ContinuationFrame {
    public DelegatingStore handle;
    public AccountId model;
    public Object result;
    public int flags;
    public ProfitabilityLoadContinuation(final Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return FlowSteps.loadMore(null, null, this);
    }
}
