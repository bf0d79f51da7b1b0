/*
 * Suspension state for AmountTripleCollector.emit. It keeps the resumed value and a label, and on
 * resumption calls emit again with itself, so emit can continue from them.
 */
package app.mellenix.sheet;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AmountTripleCollector collector;

    public FlowEmitContinuation(AmountTripleCollector amountTripleCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = amountTripleCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
