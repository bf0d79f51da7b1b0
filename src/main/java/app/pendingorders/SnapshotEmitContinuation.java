package app.pendingorders;

import trading.FlowTransform;

public final class SnapshotEmitContinuation extends x70.c_2 {
    public Object result;
    public int labelBits;
    public final FlowTransform collector;

    public SnapshotEmitContinuation(FlowTransform collector, v70.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null as the value; the resumed emit takes its state from this frame, not from the
        // argument.
        return this.collector.emit(null, this);
    }
}
