/*
 * Resumption state for a FlowMapper.emit call that suspended: the result and label fields persist
 * between suspensions, and invokeSuspend sets label's sign bit before re-entering emit with this
 * object.
 */
package analytics2;

import app.deposit3.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignalEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowMapper collector;

    public SignalEmitContinuation(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
