/*
 * Holds the saved state of a suspended MappingCollector emit call so that call can be resumed.
 * When resumed, invokeSuspend stores the delivered value in result, updates label, and calls emit
 * again, passing itself so emit can read both fields.
 */
package app.profile.settings;

import app.calendar.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CollectContinuation(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so the value is in place before emit runs again.
        this.result = result;
        // Flags the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
