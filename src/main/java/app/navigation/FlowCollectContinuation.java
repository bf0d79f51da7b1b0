/*
 * Resumption frame for ScreenEventCollector.emit. It stores the resumed result, sets the sign bit
 * of label while keeping its lower bits, and re-enters emit with itself and a null value.
 */
package app.navigation;

import app.screen.ScreenEventCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ScreenEventCollector this$0;

    public FlowCollectContinuation(ScreenEventCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
