/*
 * Resume hook for MappingCollector.emit, shaped like the other MappingCollector hooks: it keeps
 * the incoming value in result, sets label's sign bit, then calls emit with null and itself.
 */
package trading;

import app.belvara.MappingCollector;

public final class EmitContinuationFeedC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuationFeedC(MappingCollector cls, kotlin.coroutines.Continuation continuation) {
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
