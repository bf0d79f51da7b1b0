/*
 * Continuation for MappingCollector.emit. Resuming records the result, sets the resume bit in
 * label and calls emit again, giving this object as the continuation.
 */
package app.flow.collect;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectStateMachineC extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectStateMachineC(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns emit's final result, or the suspension marker when emit has to suspend again.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
