/*
 * Continuation for a suspended EventMappingCollector.emit call, resumed by saving the result and
 * calling emit again with null and this object.
 */
package app.quotes.flow;

import app.flow.transform.EventMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateMachineD extends ContinuationImpl {
    public final EventMappingCollector emitter;
    public int label;
    public Object result;

    public EmitStateMachineD(EventMappingCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before the re-entry, and the other bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
