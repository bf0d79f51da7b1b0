/*
 * Keeps the suspended state of MappingCollector.emit: on resumption it stores the result in value,
 * sets the label's sign bit to mark a resumption, and re-enters emit with this continuation.
 */
package app.auth.pincode;

import app.trades.MappingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector typeMappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = typeMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
