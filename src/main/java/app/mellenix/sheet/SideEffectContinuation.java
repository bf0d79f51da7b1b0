/*
 * Suspension state for a CollectorSwitch emit. It stores the resumed result, sets the sign bit of
 * label to flag the resumption, and re-enters emit with itself and a null value.
 */
package app.mellenix.sheet;

import app.actions.CollectorSwitch;

public final class SideEffectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public SideEffectContinuation(CollectorSwitch collectorSwitch, kotlin.coroutines.Continuation continuation) {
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
