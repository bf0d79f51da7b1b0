/*
 * Continuation state for a suspending emit on MappingCollector. When resumed, it stores the
 * result, flags its label and calls flow.emit again with itself, so emit can continue from its
 * saved point.
 */
package app.pinreset;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public int label;

    public Object result;

    public EmitContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so that emit can read the value it suspended for.
        this.result = result;
        // Flag the label so emit resumes this continuation instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
