/*
 * Suspension state for a CollectorSwitch emit. It keeps the resumed value, flags the label's sign
 * bit as resumed, and calls emit again with itself and a null value so emit can continue.
 */
package app.mellenix.sheet;

import app.actions.CollectorSwitch;

public final class ValueEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public ValueEmitContinuation(CollectorSwitch collectorSwitch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
