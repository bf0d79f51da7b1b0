/*
 * Second suspended-state holder for SettingsEmitter.emit, used separately from EmitContinuation
 * but resumed the same way.
 */
package app.chart.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {
    public int collectedFlags;
    public Object result;
    public final SettingsEmitter owner;

    public SecondEmitContinuation(SettingsEmitter owner2, Continuation continuation) {
        super(continuation);
        owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in collectedFlags marks the resume before emit is re-entered with this
        // object.
        collectedFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
