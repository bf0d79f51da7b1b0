/*
 * Continuation for FlowMapper.emit. It saves the resumed result, flags the label and calls emit
 * again with itself so the suspended call can continue.
 */
package app.deposit3;

public final class EmitContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowMapper flow;
    public int label;
    public Object result;

    public EmitContinuationC(final FlowMapper flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit marks the continuation as resumed, as compiled Kotlin suspend functions
        // expect.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }

}
