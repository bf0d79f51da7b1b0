/*
 * Continuation record for EventMappingCollector.emit, built on the standard library's
 * ContinuationImpl. It saves the value it is resumed with and re-enters emit with a null item and
 * itself.
 */
package app.wiring;

import app.flow.transform.EventMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventMappingCollector flow;

    public EmitContinuation(EventMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
