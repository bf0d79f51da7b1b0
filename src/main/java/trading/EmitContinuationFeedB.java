/*
 * Resume hook for MappingCollector.emit: invokeSuspend saves the incoming value to result, sets
 * the sign bit of label with Integer.MIN_VALUE, and calls emit again passing null and this
 * continuation object.
 */
package trading;

import app.belvara.MappingCollector;

public final class EmitContinuationFeedB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuationFeedB(MappingCollector cls, kotlin.coroutines.Continuation continuation) {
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
