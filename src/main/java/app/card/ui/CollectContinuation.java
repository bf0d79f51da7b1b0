/*
 * Resumption object for a suspended MappingCollector.emit call. invokeSuspend stores the value it
 * was resumed with, then calls emit again with itself as the continuation, so that call can read
 * result and label back from this object.
 */
package app.card.ui;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import app.trades.MappingCollector;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector map, Continuation inContinuation) {
        super(inContinuation);
        this.collector = map;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the lower bits, so emit still receives the
        // step it had reached.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
