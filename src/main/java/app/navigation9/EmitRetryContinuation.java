/*
 * Second continuation frame for TrailingSkipCollector.emit. Resuming records the result, flags
 * resumeState with the sign bit and re-enters emit with this frame.
 */
package app.navigation9;

import app.transfer.ui.TrailingSkipCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitRetryContinuation extends ContinuationImpl {
    public final TrailingSkipCollector collector;
    public Object result;
    public int resumeState;

    public EmitRetryContinuation(TrailingSkipCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered emit this frame is resuming.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
