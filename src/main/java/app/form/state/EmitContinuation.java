/*
 * Continuation for CollectorSwitch.emit: resuming it stores the result, sets the top bit of label,
 * and calls emit again with a null value and this same continuation.
 */
package app.form.state;

import app.actions.CollectorSwitch;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public EmitContinuation(CollectorSwitch collectorSwitch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
