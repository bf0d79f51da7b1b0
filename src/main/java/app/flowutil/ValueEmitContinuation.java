package app.flowutil;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.BaseContinuation;
import app.flowcore.ValueEmitter;

/**
 * Suspension frame for ValueEmitter.emit. Resuming saves the result, sets label's top bit and
 * calls emit with a null value and this frame, whose value field can hold the pending item.
 */
public final class ValueEmitContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ValueEmitter emitter;
    public Object value;

    public ValueEmitContinuation(ValueEmitter valueEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = valueEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
