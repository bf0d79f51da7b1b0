/*
 * Continuation for MappingCollector.emit. On resume it saves the delivered result, sets the resume
 * bit in label and calls emit again, passing itself as the continuation.
 */
package app.dashboard.network;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineF extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public StateMachineF(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The return value is the final result of emit, or the suspension marker if emit suspends
        // once more.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
