/*
 * A continuation that resumes MultiStepCollector.emit. On resume it stores the result, sets the
 * highest bit of stateBits while keeping the other bits, and calls emit again with itself as the
 * continuation, returning whatever emit returns.
 */
package app.portfolio2;

import app.animation3.MultiStepCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCollectContinuation extends ContinuationImpl {
    public final MultiStepCollector collector;
    public Object result;
    public int stateBits;

    public StateCollectContinuation(MultiStepCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
