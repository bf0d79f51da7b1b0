/*
 * Resume hook for ComponentHolder.fetchPage: on each resume it saves the incoming value to result,
 * sets label's top bit, and calls fetchPage(0L, null, null, this); timestamp, url and items are
 * left untouched here.
 */
package trading;

import java.util.List;

public final class FetchPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public String url;
    public List items;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public FetchPageContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(0L, null, null, this);
    }
}
