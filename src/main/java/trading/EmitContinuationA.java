package trading;

public final class EmitContinuationA extends x70.c_2 {
    public Object value;
    public final FlowTransform upstream;
    public int stateBits;

    public EmitContinuationA(FlowTransform flowTransform, v70.a_2 continuation) {
        super(continuation);
        this.upstream = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this frame as resumed, so emit continues from its saved state.
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
