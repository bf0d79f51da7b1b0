/*
 * Suspension frame for Attachment.emit: on resume it keeps the value in result, sets the top bit
 * of state and calls emit on the same Attachment with a null value and itself.
 */
package app.auth.remote;

import app.animation.Attachment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final Attachment flow;
    public Object result;
    public int state;

    public FlowEmitContinuation(Attachment attachment, Continuation continuation) {
        super(continuation);
        this.flow = attachment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
