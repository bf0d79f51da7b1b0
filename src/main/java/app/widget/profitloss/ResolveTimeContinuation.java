/*
 * Keeps an account key, a timestamp and the resume label across a suspension inside
 * ProfitLossRepository.fetchSeries. On resume it saves the result, sets label's sign bit, and
 * calls fetchSeries with this object and null for the other four arguments.
 */
package app.widget.profitloss;

import accounts.AccountKey;

import continuations.ContinuationImpl;

import j$.time.Instant;

public final class ResolveTimeContinuation extends ContinuationImpl {
    public AccountKey accountKey;
    public int label;
    public final ProfitLossRepository owner;
    public Object result;
    public Instant timestamp;

    public ResolveTimeContinuation(ProfitLossRepository profitLossRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profitLossRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfitLossRepository.fetchSeries(this.owner, null, null, null, null, this);
    }
}
