/*
 * Resume hook for FilteredCollector.emit: each resume stores the incoming value in result, sets
 * the sign bit of label with Integer.MIN_VALUE, then calls emit with a null value and this
 * continuation.
 */
package trading;

import app.chat2.FilteredCollector;

public final class EmitContinuationDataD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FilteredCollector owner;

    public EmitContinuationDataD(FilteredCollector cls, kotlin.coroutines.Continuation continuation) {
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
