/*
 * Suspension frame for FlowMapper.emit: invokeSuspend saves the resume value and calls emit again,
 * passing this object so the saved label is reused.
 */
package app.copiers;

import app.deposit3.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeSecond extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public EmitResumeSecond(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Kotlin state machines read this sign bit as the mark of a resumed frame, not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
