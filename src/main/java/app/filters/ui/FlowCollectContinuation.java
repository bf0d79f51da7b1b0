/*
 * Continuation for SwitchingCollector.emit. When resumed it records the result, flags its label
 * and calls emit again with itself, so emit continues from the fields kept here.
 */
package app.filters.ui;

import kotlinx.coroutines.flow.FlowCollector;

import app.profile.settings.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public int label;
    public Object result;
    public int savedIndex;
    /**
     * The collector whose emit is re-entered each time this continuation resumes.
     */
    public final SwitchingCollector upstream;

    public FlowCollectContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.upstream = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is saved before emit runs, so emit can read it from this object.
        this.result = result;
        // Sets the sign bit of the label before calling emit again.
        this.label |= Integer.MIN_VALUE;
        return upstream.emit(null, this);
    }
}
