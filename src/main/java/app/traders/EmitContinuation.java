/*
 * Holds the suspended state of MapSelectingCollector.emit, with the resume result and a label for
 * where to continue.
 */
package app.traders;

import app.copiers.MapSelectingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MapSelectingCollector collector;

    public EmitContinuation(MapSelectingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this object as the continuation, so the saved label decides where it
        // resumes.
        return this.collector.emit(null, this);
    }
}
