/*
 * Continuation frame for SwitchingCollector.emit. When resumed, it stores the result, sets the
 * state's high bit and calls emit again with itself as the continuation.
 */
package app.coroutine3;

import app.continuations.Resumable;
import app.coroutines.SuspendStep;
import app.profile.settings.SwitchingCollector;

public final class EmitContinuation extends SuspendStep {
    public Object result;
    public int state;
    public final SwitchingCollector emitter;

    public EmitContinuation(SwitchingCollector emitter, Resumable continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks this continuation as resumed before re-entering emit
        this.state |= Integer.MIN_VALUE;
        // Passes null as the emitted value; whatever emit returns becomes this step's result.
        return this.emitter.emit(null, this);
    }
}
