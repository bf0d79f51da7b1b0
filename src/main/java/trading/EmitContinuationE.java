/*
 * Resume point for a FlowTransform.emit call. invokeSuspend saves the result, flags stateBits with
 * Integer.MIN_VALUE's bit, and hands control back to emit with itself.
 */
package trading;

public final class EmitContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public final FlowTransform upstream;
    public int stateBits;

    public EmitContinuationE(FlowTransform flowTransform, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.upstream = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
