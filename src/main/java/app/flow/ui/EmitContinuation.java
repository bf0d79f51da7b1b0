/*
 * Resume point for EffectEmitter.emit: it keeps the emitter it was built for, and invokeSuspend
 * stores the resumed value, then calls emit on that same emitter with null and itself.
 */
package app.flow.ui;

import app.screen.EffectEmitter;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final EffectEmitter emitter;

    public EmitContinuation(EffectEmitter effectEmitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = effectEmitter;
    }

    @Override
    public final Object invokeSuspend(Object total) {
        this.result = total;
        // The sign bit marks the state machine as resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
