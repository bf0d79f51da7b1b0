/*
 * Continuation with the same shape as CollectContinuation: on resume it stores the value, sets
 * label's top bit and calls the collector's emit again with this object.
 */
package twofactor;

import app.suspend.Continuation;
import app.trades.MappingCollector;

public final class EmitContinuation2 extends Continuation {
    public final MappingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation2(MappingCollector mappingCollector, app.continuation.Continuation $completion) {
        super($completion);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
