/*
 * Resumes a suspended ResultCollector.emit. It saves the resume value and ORs the top bit into
 * stateBits, so a value of 2 becomes 0x80000002 with the low bits kept, then calls emit again with
 * null and this object.
 */
package app.flow3;

import collectors.ResultCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ResultCollector collector;

    public EmitContinuation(ResultCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
