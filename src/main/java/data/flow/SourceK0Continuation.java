/*
 * Resumes a suspended AmountLabelLambda.fetchPairValue call with zeros and this frame. Besides
 * result and label, it carries cachedSource, cachedOffset and cachedLength slots, which this class
 * itself never reads.
 */
package data.flow;

import continuations.ContinuationImpl;

public final class SourceK0Continuation extends ContinuationImpl {
    public AmountLabelLambda cachedSource;
    public long cachedOffset;
    public long cachedLength;
    public Object result;
    public int label;
    public final AmountLabelLambda source;

    public SourceK0Continuation(AmountLabelLambda source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchPairValue(0L, 0L, this);
    }
}
