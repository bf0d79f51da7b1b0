/*
 * Continuation for MappingCollector.emit in this package. On resume it stores the incoming value
 * in result, sets the sign bit of label and calls emit again with null and itself.
 */
package app.belvara;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationT extends ContinuationImpl {
    public final MappingCollector owner;
    public Object result;
    public int label;

    public CollectContinuationT(MappingCollector mappingCollector, Continuation continuation) {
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
