package app.transfer.ui;

/**
 * Continuation for TrailingSkipCollector.emit; resuming re-enters emit with a null value and this
 * object.
 */
public final class EmitContinuation extends x70.c_2 {
    public Object value;
    public int label;
    public final TrailingSkipCollector collector;

    public EmitContinuation(TrailingSkipCollector collector, v70.a_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
