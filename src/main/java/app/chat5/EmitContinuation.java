/*
 * Resumption object for the collector's suspending emit: on resume it stores the result, sets the
 * top bit of stateIndex, and calls emit again with itself so emit can continue.
 */
package app.chat5;

import app.profile.settings.w0_2;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateIndex;
    public final w0_2 collector;

    public EmitContinuation(
            w0_2 collector,
            kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.stateIndex |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
