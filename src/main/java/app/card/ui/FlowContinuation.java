package app.card.ui;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import app.trades.MappingCollector;

/**
 * Resumption state for MappingCollector.emit. The sign bit on label tells emit that this is a
 * resumed call.
 */
public final class FlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FlowContinuation(MappingCollector map, Continuation inContinuation) {
        super(inContinuation);
        this.collector = map;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
