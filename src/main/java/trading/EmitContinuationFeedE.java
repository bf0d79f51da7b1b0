/*
 * Resume hook for MappingCollector.emit: on each resume the incoming value goes to result, label
 * gets its Integer.MIN_VALUE bit set, and emit is called again with null and this continuation.
 */
package trading;

import app.belvara.MappingCollector;

public final class EmitContinuationFeedE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuationFeedE(MappingCollector cls, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
