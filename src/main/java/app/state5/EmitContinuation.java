/*
 * Continuation for FlowMapper.emit: invokeSuspend stores the resume value, sets the sign bit of
 * label and calls emit again with a null value and this continuation.
 */
package app.state5;

import app.deposit3.FlowMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper emitter;

    public EmitContinuation(FlowMapper emitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
