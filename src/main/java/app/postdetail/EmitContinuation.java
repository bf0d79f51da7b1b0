/*
 * Continuation used when the collector's emit suspends: on resume, invokeSuspend records the
 * result and calls emit again with this same object, so emit can continue from the state it saved
 * here.
 */
package app.postdetail;

import app.transfer.ui.TrailingSkipCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public final TrailingSkipCollector collector;

    public EmitContinuation(TrailingSkipCollector trailingSkipCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = trailingSkipCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells emit that it is resuming rather than starting
        this.labelState |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
