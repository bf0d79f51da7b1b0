/*
 * Continuation for MappingCollector.emit. On resume it stores the incoming result, sets the resume
 * bit of label and re-enters emit with itself as the continuation.
 */
package app.flow.collect;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectStateMachineD extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectStateMachineD(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns emit's final result, or the coroutine suspension marker if emit suspends again.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
