package app.flow.emit;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for MappingCollector.emit that keeps the resumed result and label, then
 * re-enters emit with itself.
 */
public final class EmitStateMachineA extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitStateMachineA(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The element argument is always null here, so emit gets its state only from this frame.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
