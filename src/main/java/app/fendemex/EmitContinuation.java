/*
 * Continuation frame for a suspending emit on FlowCollectorAdapter. When resumed, it stores the
 * result and calls emit again with itself, so the suspended call can carry on.
 */
package app.fendemex;

import app.flow5.FlowCollectorAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public EmitContinuation(FlowCollectorAdapter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this frame as a resumption, so emit reuses it instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
