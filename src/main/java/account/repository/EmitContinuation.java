/*
 * Resume state for MappingCollector.emit: it records the delivered result, sets the label's sign
 * bit and calls emit again with a null value and this continuation.
 */
package account.repository;

import app.trades.MappingCollector;

// Continuation of MappingCollector.emit.
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
