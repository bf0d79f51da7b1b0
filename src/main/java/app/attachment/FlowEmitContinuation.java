/*
 * Continuation for the suspending emit of SwitchingCollector; it keeps the resume result, the
 * state label and the collector to re-enter.
 */
package app.attachment;

import app.profile.settings.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public FlowEmitContinuation(SwitchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed value, sets the sign bit of label, then calls emit again with null
        // and this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
