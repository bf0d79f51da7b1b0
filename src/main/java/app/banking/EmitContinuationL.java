/*
 * Continuation object for TrailingSkipCollector.emit. It records the value it is resumed with and
 * a label, and then continues by calling emit with itself.
 */
package app.banking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.transfer.ui.TrailingSkipCollector;

// Continuation state for suspended TrailingSkipCollector.emit calls.
public final class EmitContinuationL extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrailingSkipCollector flow;

    public EmitContinuationL(TrailingSkipCollector collector, app.coroutine7.Continuation completion) {
        super(completion);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, emit treats the call as a resume and uses this object's saved
        // state rather than the null item argument.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
