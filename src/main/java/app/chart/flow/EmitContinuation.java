/*
 * Stores where a suspended CollectorSwitch emit call stopped, in label, and the value it resumed
 * with, in result.
 */
package app.chart.flow;

import app.actions.CollectorSwitch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final CollectorSwitch flowCollector;
    public int label;
    public Object result;

    public EmitContinuation(CollectorSwitch collectorSwitch, Continuation continuation) {
        super(continuation);
        this.flowCollector = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps label's lower bits, then re-enters emit with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
