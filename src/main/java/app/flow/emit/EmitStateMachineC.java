package app.flow.emit;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for MappingCollector.emit, holding the result and label between suspensions.
 */
public final class EmitStateMachineC extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitStateMachineC(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, goes straight back to the caller.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
