/*
 * Holds the paused state of CollectorSwitch.emit. When resumed, it records the result, sets the
 * sign bit of label and re-enters emit with itself as the continuation, passing null as the value.
 */
package app.cabinet.copying;

import app.actions.CollectorSwitch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public FlowCollectContinuation(CollectorSwitch collectorSwitch, Continuation continuation) {
        super(continuation);
        this.collector = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
