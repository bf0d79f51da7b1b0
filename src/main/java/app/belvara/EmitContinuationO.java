/*
 * Resumes app.calendar.MappingCollector.emit. The incoming value goes to result, the label's sign
 * bit is set while its low bits keep the step, and emit is re-entered with null.
 */
package app.belvara;

import app.calendar.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationO extends ContinuationImpl {
    public final MappingCollector owner;
    public int label;
    public Object result;

    public EmitContinuationO(MappingCollector mappingCollector, Continuation continuation) {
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
