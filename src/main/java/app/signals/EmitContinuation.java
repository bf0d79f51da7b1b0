package app.signals;

import app.flow5.FlowCollectorAdapter;

public final class EmitContinuation extends x70.c_2 {

    public final FlowCollectorAdapter collector;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollectorAdapter collector, v70.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as resumed, so emit reuses this continuation
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
