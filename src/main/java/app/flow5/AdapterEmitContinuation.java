package app.flow5;

/**
 * Resume frame for FlowCollectorAdapter.emit. Each resumption re-enters emit with a null value,
 * never the first value.
 */
public final class AdapterEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollectorAdapter collector;

    public AdapterEmitContinuation(FlowCollectorAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption for emit's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
