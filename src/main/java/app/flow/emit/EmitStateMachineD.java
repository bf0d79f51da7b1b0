package app.flow.emit;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame used to resume MappingCollector.emit; it records the incoming result and flags the label
 * before re-entry.
 */
public final class EmitStateMachineD extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitStateMachineD(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The element argument is null on every resume.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
