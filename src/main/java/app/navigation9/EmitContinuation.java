/*
 * Continuation frame for TrailingSkipCollector.emit. On resume it stores the result, sets the sign
 * bit of resumeState and calls emit again with itself, following the usual Kotlin pattern for
 * resuming a suspend function.
 */
package app.navigation9;

import app.transfer.ui.TrailingSkipCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final TrailingSkipCollector collector;
    public Object result;
    public int resumeState;

    public EmitContinuation(TrailingSkipCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed rather than freshly created.
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
