/*
 * Continuation frame for MappingCollector.emit. When resumed it saves the result, marks label and
 * calls emit again with itself, so emit picks up from the state held in this frame.
 */
package app.trade.close;

import app.calendar.MappingCollector;
import app.coroutines.SuspendContinuation;
import app.coroutines.lambda.ContinuationFrame;

public final class EmitContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering emit so that the resumed emit can read the outcome from this
        // frame.
        this.result = obj;
        // marks the call as resumed so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
