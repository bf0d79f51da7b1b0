package app.card.ui;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;
import app.trades.MappingCollector;

/**
 * Resumption state for MappingCollector.emit. It keeps the last result and a label whose sign bit
 * marks a resume.
 */
public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector map, Continuation inContinuation) {
        super(inContinuation);
        this.collector = map;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on resume. The callee relies on the state kept in this
        // continuation.
        return collector.emit(null, this);
    }
}
