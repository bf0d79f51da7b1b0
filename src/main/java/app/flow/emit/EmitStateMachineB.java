package app.flow.emit;

import app.trades.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame that stores the resumed result and label before handing itself back to
 * MappingCollector.emit.
 */
public final class EmitStateMachineB extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitStateMachineB(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Only this frame carries state; the first argument is always null.
        final Object value = this.collector.emit(null, this);
        return value;
    }
}
