/*
 * Keeps the resumption state of a MappingCollector emit call. On resume the result is stored,
 * label gets its highest bit set, and emit is re-entered with null and this continuation.
 */
package twofactor;

import app.trades.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(final MappingCollector collector, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
