/*
 * Resumes a suspended AmountLabelLambda.fetchValue call with a zero offset and this frame. Besides
 * result and label, it carries cachedSource and cachedOffset slots, which this class itself never
 * reads.
 */
package data.flow;

import continuations.ContinuationImpl;

public final class SourceIContinuation extends ContinuationImpl {
    public AmountLabelLambda cachedSource;
    public long cachedOffset;
    public Object result;
    public int label;
    public final AmountLabelLambda source;

    public SourceIContinuation(AmountLabelLambda source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchValue(0L, this);
    }
}
