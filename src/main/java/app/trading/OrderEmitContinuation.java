/*
 * Stores the suspended state of CollectorSwitch.emit, and when resumed keeps the incoming value
 * and calls emit again with this continuation.
 */
package app.trading;

import app.actions.CollectorSwitch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderEmitContinuation extends ContinuationImpl {
    public final CollectorSwitch emitter;
    public Object result;
    public int label;

    public OrderEmitContinuation(CollectorSwitch collectorSwitch, Continuation continuation) {
        super(continuation);
        this.emitter = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Reusing this object lets emit read label and result and continue from its suspension
        // point rather than starting over.
        return this.emitter.emit(null, this);
    }
}
