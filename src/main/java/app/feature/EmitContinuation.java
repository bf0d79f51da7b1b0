/*
 * Continuation frame for a suspended FlowMapper.emit call: it stores the value it is resumed with
 * and re-enters emit with itself as the continuation.
 */
package app.feature;

import app.deposit3.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public EmitContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so emit picks up this frame and its
        // stored result rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }
}
