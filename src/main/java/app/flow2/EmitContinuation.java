/*
 * Continuation that re-enters FlowMapper.emit when resumed.
 */
package app.flow2;

import app.deposit3.FlowMapper;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FlowMapper mapper;
    public int label;

    public EmitContinuation(FlowMapper mapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits. emit gets null for its value,
        // so the resumed call must take its state from this object.
        this.label = this.label | Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
