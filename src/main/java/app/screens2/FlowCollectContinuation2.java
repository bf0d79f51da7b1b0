/*
 * Holds the state of a suspended FlowCollectorAdapter.emit call; on resumption invokeSuspend saves
 * the incoming result and re-enters emit with a null value and this same frame.
 */
package app.screens2;

import continuations.SuspendFrame;
import coroutines.Completion;
import app.flow5.FlowCollectorAdapter;

public final class FlowCollectContinuation2 extends SuspendFrame {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public FlowCollectContinuation2(FlowCollectorAdapter collector, Completion completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resumed before re-entering emit.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
