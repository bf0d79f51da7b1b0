/*
 * Built the same way as CollectorContinuation: keeps the collector and, on resume, records the
 * result, sets the sign bit of signal and calls collector.emit(null, this) again.
 */
package app.deposit;

import app.actions.CollectorSwitch;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CollectorSwitch collector;
    public Object result;
    public int signal;

    public EmitContinuation(CollectorSwitch collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result, flag the resume and re-enter emit.
        this.result = result;
        // The earlier value of signal survives in the low 31 bits; for example, 2 becomes
        // -2147483646.
        this.signal |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
