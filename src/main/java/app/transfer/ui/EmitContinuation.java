/*
 * Continuation for TrailingSkipCollector.emit. When resumed, it records the result and calls emit
 * again with itself, so emit can continue from its saved label.
 */
package app.transfer.ui;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final TrailingSkipCollector collector;

    public EmitContinuation(TrailingSkipCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so that emit can pick up the resumed result.
        this.value = obj;
        // The sign bit marks this call as a resumption of emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
