/*
 * Continuation for KeyedFlowFilter.emit, the filter that TaggedFlow builds. Resuming stores the
 * value in result, sets label's sign bit and re-enters emit with null and itself.
 */
package app.belvara;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationY extends ContinuationImpl {
    public final KeyedFlowFilter owner;
    public int label;
    public Object result;

    public EmitContinuationY(KeyedFlowFilter keyedFlowFilter, Continuation continuation) {
        super(continuation);
        this.owner = keyedFlowFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
