/*
 * Continuation frame for EmitCollector.emit. Resuming records the result, sets the sign bit in
 * continuationFlags, and calls emit again on the same collector with a null value and this frame.
 * The collector is fixed at construction.
 */
package profitability;

import async.Resumable;

import collectors.EmitCollector;

import coroutines.ContinuationFrame;

public final class ProfitabilityEmitContinuation extends ContinuationFrame {
    public Object result;
    public int continuationFlags;
    public final EmitCollector collector;
    public ProfitabilityEmitContinuation(final EmitCollector collector, final Resumable continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
