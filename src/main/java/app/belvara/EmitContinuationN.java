/*
 * Same shape as the other app.calendar.MappingCollector continuations: result takes the value
 * delivered on resume, label gets its sign bit set, then emit runs again with null and this
 * continuation.
 */
package app.belvara;

import app.calendar.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationN extends ContinuationImpl {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public EmitContinuationN(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
