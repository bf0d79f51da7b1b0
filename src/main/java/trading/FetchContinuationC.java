/*
 * Resumable state of a MappingCollector.emit call. invokeSuspend records the result, marks
 * stateBits with its sign bit as resumed, and hands control back to emit with this continuation
 * object.
 */
package trading;

import app.belvara.MappingCollector;

public final class FetchContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int stateBits;
    public final MappingCollector upstream;

    public FetchContinuationC(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.upstream = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
