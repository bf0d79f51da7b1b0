/*
 * Suspended state of one FilteredCollector.emit call. invokeSuspend stores the resume result in
 * value, sets the sign bit of stateBits to flag resumption, and re-enters emit with a null value
 * and itself as continuation.
 */
package trading;

import app.chat2.FilteredCollector;

public final class FilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public final FilteredCollector upstream;
    public int stateBits;

    public FilterContinuation(FilteredCollector filteredCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.upstream = filteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
