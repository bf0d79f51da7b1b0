package app.mellenix.sheet;

/**
 * Resumption object for AmountTripleCollector.emit.
 */
public final class FlowEmitContinuation extends x70.c_2 {
    public Object result;
    public int label;
    public final AmountTripleCollector collector;

    public FlowEmitContinuation(AmountTripleCollector amountTripleCollector, v70.a_2 continuation) {
        super(continuation);
        this.collector = amountTripleCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the result and sets the top bit of label, then re-enters emit with this object
        // and a null value.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
