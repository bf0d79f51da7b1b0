/*
 * Resumes a suspended TimeSource.awaitPairValue call by storing the resume value, setting the top
 * bit of label and re-entering with zeros for both longs.
 */
package data.flow;

import continuations.ContinuationImpl;

public final class SourceAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimeSource source;

    public SourceAContinuation(TimeSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitPairValue(0L, 0L, this);
    }
}
