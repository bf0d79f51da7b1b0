/*
 * Continuation object for SwitchingCollector.emit. On resumption it stores the incoming value in
 * result and sets the sign bit of label, then re-enters emit with a null value and itself as the
 * continuation.
 */
package app.screen2;

import app.profile.settings.SwitchingCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector recorderEmitter;

    public EmitContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.recorderEmitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.recorderEmitter.emit(null, this);
    }
}
