/*
 * Resumable state for a suspended call to FlowEmitter.emit: label and result carry the call's
 * progress, and invokeSuspend re-enters emit with this same object so it continues where it
 * paused.
 */
package app.flow7;

import app.screen.FlowEmitter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public final FlowEmitter emitter;
    public Object result;

    public FlowContinuation(FlowEmitter emitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspending call that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
