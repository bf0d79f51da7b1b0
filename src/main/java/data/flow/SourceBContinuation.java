/*
 * Resumes a suspended TimeSource.awaitValue call by storing the resume value, setting the top bit
 * of label and re-entering with zero.
 */
package data.flow;

import continuations.ContinuationImpl;

public final class SourceBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimeSource source;

    public SourceBContinuation(TimeSource source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitValue(0L, this);
    }
}
