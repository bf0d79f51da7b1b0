/*
 * Continuation for MappingCollector.emit. Resuming saves the incoming result, sets the resume bit
 * on label and re-enters emit with this object as its continuation.
 */
package app.flow.collect;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectStateMachineA extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectStateMachineA(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The value returned is either emit's final result or the coroutine suspension marker,
        // passed straight back to the resumer.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
