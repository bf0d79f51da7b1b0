/*
 * Coroutine continuation for FlowTransform.emit. It keeps emit's label and resumed result across a
 * suspension, and when resumed it re-enters emit with itself so work continues from the saved
 * state.
 */
package app.deposit3;

import trading.FlowTransform;

public final class EmitContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransform flow;

    public EmitContinuationA(FlowTransform flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, the flag compiled Kotlin suspend
        // functions check before reusing a continuation.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
