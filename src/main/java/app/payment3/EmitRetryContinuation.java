/*
 * Second resumption frame for TrailingSkipCollector.emit, built the same way as EmitContinuation.
 * Resuming stores the incoming value, marks the frame and re-enters emit with null and this frame.
 */
package app.payment3;

import app.transfer.ui.TrailingSkipCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitRetryContinuation extends ContinuationImpl {
    public Object result;
    public int state; public final TrailingSkipCollector flow;

    public EmitRetryContinuation(TrailingSkipCollector targetFlow, Continuation completion) {
        super(completion); this.flow = targetFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The sign bit marks the frame as resumed under the Kotlin suspend convention, while the
        // lower bits of state keep the step.
        this.result = obj; this.state |= Integer.MIN_VALUE;

        return this.flow.emit(null, this);

    }

}
