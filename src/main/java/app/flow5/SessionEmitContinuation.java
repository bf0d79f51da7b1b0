package app.flow5;

/**
 * Resume frame for FlowCollectorAdapter.emit. The result is saved, and emit is re-entered with a
 * null value and this frame.
 */
public final class SessionEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollectorAdapter collector;

    public SessionEmitContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption for emit's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
