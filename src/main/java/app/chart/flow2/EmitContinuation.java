/*
 * Suspended state of a SettingsEmitter.emit call, kept so that the call can resume later with the
 * value it was waiting for.
 */
package app.chart.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int collectedFlags;
    public Object result;
    public final SettingsEmitter owner;

    public EmitContinuation(SettingsEmitter owner2, Continuation continuation) {
        super(continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of collectedFlags marks this as a resume rather than a first call, and emit
        // is re-entered with this object.
        collectedFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
