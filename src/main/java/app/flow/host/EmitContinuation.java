/*
 * Holds the suspended state of an emit call: label and result live on this object, and each
 * resumption passes this same object back into the emitter's emit method.
 */
package app.flow.host;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.screen.FlowEmitter;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowEmitter emitter;

    public EmitContinuation(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
