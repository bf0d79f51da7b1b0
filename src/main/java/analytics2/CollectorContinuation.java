/*
 * Saves the resumed value and state label for a suspended SwitchingCollector.emit call, so
 * resuming re-enters emit on the same collector with this object as its continuation.
 */
package analytics2;

import app.profile.settings.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public CollectorContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the lower state bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
